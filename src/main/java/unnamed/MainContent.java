/*
 * Builds the receiver screen in a single pass of invoke. It collects the calibration and update
 * states, lays a focusable, key-handling Box over the whole screen, embeds the projection view and
 * then adds up to four overlays, each behind its own group key. The key handler reads the state
 * flows when a key arrives instead of using the collected values, so it acts on current state
 * between runs. remoteColors turns the selection into the colours panel model, and openBox opens
 * each Box that a matching endGroup(true) closes.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import com.briroria.pixel.projector.MainActivity;
import com.briroria.pixel.projector.ProjectorApplication;
import com.briroria.pixel.projector.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The root composable of MainActivity (kind 0, the only kind): the projection full screen
 * (ProjectionView, which reports its size to the receiver), and over it what the state asks for
 * once the controls are shown (active): while calibrating, the calibration guide at the bottom, or
 * when the controller hid the controls the short calibration hint in the free area; the remote
 * colours panel on the side stepping was entered from while stepping; the connection panel while
 * it is open or asks a question; and the update dialog while it is active. It runs again whenever
 * the calibration state or the update state changes. The remote's keys go to the calibration
 * controller (onKey) unless the update dialog is up; the panels' actions go to it through the
 * function reference to CalibrationController.onAction (ReceiverCallback kind 3).
 */
public final class MainContent implements Function2 {
    /**
     * Supplies both view models and the application whose receiver the projection view reports its
     * size to.
     */
    public final MainActivity activity;
    public final byte kind;

    /** The remote colours panel: its width, and the size of one colour entry and of the hint (dp). */
    private static final float PANEL_WIDTH = 280.0F;
    /**
     * Each of these two sizes is passed twice: paired as Dp for the hint size, and as raw floats
     * for the entries.
     */
    private static final float ITEM_WIDTH = 248.0F;
    private static final float ITEM_HEIGHT = 40.0F;

    public MainContent(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The first argument is the Composer and the second the change bits; every run that is not
     * skipped rebuilds the whole screen from the two collected states.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // For example, changed = 2 passes (0, false) and changed = 3 passes (1, true). When the
        // composer declines, skipToGroupEnd must still close the group before returning.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CalibrationController controller = activity.viewModel;
        RefreshOwner updates = activity.stateViewModel.store;
        // ui and info are snapshots for this run only; the key handler below fires between runs,
        // so it reads the flows directly.
        CalibrationUiState ui = (CalibrationUiState) FlowStates.collectAsState(controller.getStateFlow(), composer);
        UpdateInfo info = (UpdateInfo) FlowStates.collectAsState(updates.state, composer);
        SessionState projection = ui.viewState.projection;
        // The receiver is fetched once per run and captured by the view's viewport callback.
        ProjectorReceiver receiver = (ProjectorReceiver) ((ProjectorApplication) activity.getApplication()).receiverLazy.getValue();
        // Wraps controller.onAction as a Function1, so the overlays and the key handler send
        // actions the same way; the strings name the method and its JVM signature.
        Function1 onAction = new ReceiverCallback(1, controller, CalibrationController.class, "onAction", "onAction(Lunnamed/CalibrationAction;)V", 0, (byte) 3);
        // onKey tests the same three conditions, so a change to what counts as an open panel must
        // be made in both places.
        boolean panelOpen = ui.connection != ConnectionMode.None || ui.hasPending || ui.locked;

        // The screen takes the focus (so the keys reach onKey) whenever no panel or dialog holds it.
        Object focusValue = composer.rememberedValue();
        // rememberedValue gives what the previous run stored in this slot. The instanceof test
        // fails only when the slot holds no ViewState, as on the first run, and then a new one is
        // made and stored so later runs reuse it.
        if (!(focusValue instanceof ViewState)) {
            focusValue = new ViewState();
            composer.updateRememberedValue(focusValue);
        }
        ViewState screenFocus = (ViewState) focusValue;
        // Remembered slots are matched by their order, so this read must stay after the ViewState
        // one; swapping the blocks would hand each block the other's object.
        Object targetValue = composer.rememberedValue();
        if (!(targetValue instanceof FocusTarget)) {
            targetValue = new FocusTarget();
            composer.updateRememberedValue(targetValue);
        }
        // The effect restarts only when panelOpen or info.active changes. Its flag is true only
        // when both are false; for example, panelOpen false with the dialog active passes false.
        Effects.launchedEffect(new Object[]{panelOpen, info.active}, new FocusRequestEffect(!panelOpen && !info.active, screenFocus, null), composer);
        // Background and fillMaxSize are innermost, then the focus requester and focus target,
        // with onKeyEvent outermost. The handler calls getValue on both flows when the key
        // arrives.
        Modifier screen = KeyModifiers.onKeyEvent(
                FocusModifiers.focusTarget(FocusModifiers.focusRequester(BackgroundModifiers.background(SizeModifiers.fillMaxSize, 0xFF000000L, null), screenFocus), (FocusTarget) targetValue),
                event -> onKey(controller.getStateFlow().getValue(), updates.state.getValue().active, onAction, (KeyEvent) event));
        // The root Box, closed by the final endGroup(true) of invoke, so every overlay below is
        // its child and places itself through its own inner Box.
        openBox(composer, screen, Alignment.Center);
        // The first lambda builds the ProjectionView and wires its viewport callback; the second
        // sets on the view the projection captured in this run.
        AndroidViews.androidView(
                context -> {
                    ProjectionView view = new ProjectionView((Context) context);
                    // Each new size of the view becomes the receiver's viewport (ResizeLambda).
                    view.setOnViewport((width, height) -> {
                        // The size arrives as boxed Integers and is cast before it goes to the
                        // receiver.
                        receiver.onViewport((Integer) width, (Integer) height);
                        return Unit.INSTANCE;
                    });
                    return view;
                },
                SizeModifiers.fillMaxSize,
                view -> {
                    ((ProjectionView) view).setProjection(projection);
                    return Unit.INSTANCE;
                },
                composer, 0, 0);

        CalibrationState calibration = projection.calibration;
        // Exactly one branch runs, each under its own group key. Active and calibrating with
        // controlsVisible shows the guide; with controlsVisible false it shows the hint; not
        // calibrating, or not active, gives an empty group.
        if (ui.active && calibration.calibrating && calibration.controlsVisible) {
            composer.startGroup(-1201842374);
            openBox(composer, SizeModifiers.fillMaxSize, Alignment.BottomCenter);
            // Turns each change of the fill slider into a SetCellFillScale action, casting the
            // boxed value to Float.
            Function1 onFillChange = value -> onAction.invoke(new SetCellFillScale((Float) value));
            ComposeHelpers.ReceiverCalibrationGuide(calibration, Modifier.Companion, ui.adjusting, onFillChange, composer, 0);
            // endGroup(true) closes the Box from openBox and endGroup(false) closes the branch
            // group; this order keeps the groups balanced.
            composer.endGroup(true);
            composer.endGroup(false);
        } else if (ui.active && calibration.calibrating) {
            composer.startGroup(-1201836115);
            // The longer text where it fits in the area the window's bars leave, else the short one.
            AnnotatedString hint = new AnnotatedString(ResourceLoaders.stringResource(R.string.receiver_calibration_hint, composer));
            AnnotatedString shortHint = new AnnotatedString(ResourceLoaders.stringResource(R.string.receiver_calibration_hint_short, composer));
            // Gets both strings, the system-bar insets and the styling; the pattern is null when
            // the projection has no snapshot.
            SubcomposeLayouts.subcomposeLayout(SizeModifiers.fillMaxSize,
                    new BrushBorderModifier(CalibrationTheme.metrics(composer).verticalPadding, new WindowInsets(android.view.WindowInsets.Type.systemBars()), hint, shortHint,
                            CalibrationTheme.panelShape, CalibrationTheme.metrics(composer).bodyStyle,
                            projection.snapshot != null ? projection.snapshot.pattern : null, calibration, CalibrationColors.hint),
                    composer, 0, 0);
            composer.endGroup(false);
        } else {
            // An empty group keeps the same group structure whichever branch runs.
            composer.startGroup(-1201830562);
            composer.endGroup(false);
        }

        ProjectionSelection selection = projection.selection();
        // The panel needs a selection, so a null selection skips it even while active and
        // stepping.
        if (ui.active && ui.stepping && selection != null) {
            composer.startGroup(1417460031);
            // Left puts the panel at CenterStart, and any other side puts it at CenterEnd.
            openBox(composer, SizeModifiers.fillMaxSize, ui.side == Side.Left ? Alignment.CenterStart : Alignment.CenterEnd);
            Surfaces.surface(SizeModifiers.width(Modifier.Companion, PANEL_WIDTH), DialogTheme.SHAPE, Palette.SURFACE, null,
                    remoteColors(ui, projection, selection), composer, 0, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(1417471208);
            composer.endGroup(false);
        }

        // Uses the same panelOpen as the focus effect, so whenever this panel shows, the screen's
        // own focus request is off.
        if (ui.active && panelOpen) {
            composer.startGroup(-1563901127);
            openBox(composer, SizeModifiers.fillMaxSize, Alignment.Center);
            Surfaces.surface(Modifier.Companion, DialogTheme.SHAPE, Palette.SURFACE, null,
                    new ConnectionPanel(ui.viewState, ui, onAction), composer, 0, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(-1563893520);
            composer.endGroup(false);
        }

        // Unlike the other overlays this one is not gated on ui.active, and it is composed last,
        // after every other overlay.
        if (info.active) {
            composer.startGroup(-480393537);
            // Read inside the dialog's group, so this slot belongs to that group rather than to
            // the screen's focus slots.
            Object focus = composer.rememberedValue();
            if (!(focus instanceof ViewState)) {
                focus = new ViewState();
                composer.updateRememberedValue(focus);
            }
            openBox(composer, SizeModifiers.fillMaxSize, Alignment.Center);
            new UpdateDialogContent(info, (ViewState) focus, updates, (byte) 1).invoke(composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(-480380012);
            composer.endGroup(false);
        }
        // Closes the root Box that openBox opened at the top.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }

    /**
     * The remote's keys on the receiver screen: D-pad to Nudge (repeat while held) and the centre
     * key to Nudge(Confirm) while no panel question or panel is open (then the panel's buttons take
     * them), Back to Back on release. Nothing while the update dialog is up. MENU goes through
     * MainActivity.dispatchKeyEvent. True when the key was taken (its release too).
     */
    static boolean onKey(CalibrationUiState ui, boolean dialog, Function1 onAction, KeyEvent event) {
        // Returning false leaves the event unconsumed, so the dialog's own handlers get it.
        if (dialog) {
            return false;
        }
        int action = event.getAction();
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_BACK) {
            // The press returns true as well, so it is consumed here before the release arrives.
            if (action == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onAction.invoke(CalibrationAction.Back.INSTANCE);
            }
            return true;
        }
        Direction direction;
        // Any key other than these five D-pad codes is not taken and passes on untouched.
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = Direction.Up; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = Direction.Down; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = Direction.Left; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = Direction.Right; break;
            case KeyEvent.KEYCODE_DPAD_CENTER: direction = Direction.Confirm; break;
            default: return false;
        }
        // Checked after the Back test, so Back still reaches the controller while a panel is open.
        if (ui.connection != ConnectionMode.None || ui.hasPending || ui.locked) {
            return false;
        }
        // Only presses send a Nudge: the first press has repeat count 0 and gives false, and
        // auto-repeats give true. Releases return true without an action.
        if (action == KeyEvent.ACTION_DOWN) {
            onAction.invoke(new CalibrationAction.Nudge(direction, event.getRepeatCount() > 0));
        }
        return true;
    }

    /**
     * The remote colours panel for the active block: its colours in stepping order (at most three
     * shown, around the selected one), the colour a queued move goes to selected, a spinner while
     * a block change waits for the controller.
     */
    private static RemoteColorsBlock remoteColors(CalibrationUiState ui, SessionState projection, ProjectionSelection selection) {
        SelectedBlock block = selection.block;
        // The order of the items returned here sets the order of the entries.
        List<CalibrationItem> items = new Calculator().itemsFor(selection, block.id);
        ArrayList<RemoteColorEntry> entries = new ArrayList<>();
        // Each item's key.index is matched against the colour ids of the source palette. The first
        // match wins, and an item with no matching colour is dropped.
        for (CalibrationItem item : items) {
            for (PaletteColor color : selection.source.colors) {
                if (color.id == item.key.index) {
                    // Status 0: cells of this colour are left to do.
                    entries.add(new RemoteColorEntry(color, item.completed > 0 ? 0 : 1));
                    break;
                }
            }
        }
        HistoryEntry queued = ui.pendingEntry;
        // A queued move's target takes precedence over the block's current selection; if the
        // result is null, selectedPosition stays -1.
        Integer selectedColorId = queued != null ? queued.targetIndex : block.selectedIndex;
        int selectedPosition = -1;
        // There is no break, so when two entries share the id the last one is chosen.
        for (int i = 0; i < entries.size(); i++) {
            if (selectedColorId != null && entries.get(i).color.id == selectedColorId) {
                selectedPosition = i;
            }
        }
        // Starts the three-row window one row above the selected entry, clamped so that it stays
        // full and never goes below 0. With 6 entries, selected 5 gives min(4, 3) = 3, selected 0
        // gives 0, and none (-1) gives 0.
        int firstVisible = Math.max(0, Math.min(selectedPosition - 1, entries.size() - 3));
        int blockIndex = -1;
        // The block's position among its siblings by id: -1 when block.id is null or not found,
        // and the last match wins.
        for (int i = 0; i < block.siblings.size(); i++) {
            if (block.id != null && block.id.equals(block.siblings.get(i).id)) {
                blockIndex = i;
            }
        }
        boolean blockPending = false;
        // The result only records whether any pending action has the kind "block".
        for (SessionAction action : projection.pendingActions) {
            if ("block".equals(action.kind)) {
                blockPending = true;
            }
        }
        Pair hintSize = new Pair(new Dp(ITEM_WIDTH), new Dp(ITEM_HEIGHT));
        return new RemoteColorsBlock(new WindowInsets(android.view.WindowInsets.Type.systemBars()), entries, blockPending,
                new RemoteViewModel(ui.status), hintSize, blockIndex, new ProjectorSnapshot(selection.source, selection.progress),
                firstVisible, selectedColorId, ITEM_WIDTH, ITEM_HEIGHT, new HighlightStyle(0x3300E5FFL, new Shape(8.0F)));
    }

    /** Opens a Box node with modifier, its children placed by alignment; composer.endGroup(true) closes it. */
    private static void openBox(Composer composer, Modifier modifier, Alignment alignment) {
        // Every box here passes false as the policy's second argument, so they all share that
        // setting.
        ConnectionPanel.openLayout(composer, modifier, BoxPolicies.maybeCachedBoxMeasurePolicy(alignment, false));
    }
}
