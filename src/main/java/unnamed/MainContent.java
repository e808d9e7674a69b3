package unnamed;

import android.content.Context;
import android.view.WindowInsets;

import com.briroria.pixel.projector.MainActivity;
import com.briroria.pixel.projector.ProjectorApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The root composable of MainActivity (kind 0, the only kind): the projection full screen
 * (ProjectionView, which reports its size to the receiver), and over it what the state asks for:
 * the calibration guide at the bottom while calibrating, the remote colours panel on the side
 * stepping was entered from while stepping, and the update dialog while it is active. It runs
 * again whenever the calibration state or the update state changes.
 */
public final class MainContent implements Function2 {
    public final MainActivity activity;
    public final byte kind;

    /** The remote colours panel: its width, and the size of one colour entry and of the hint (dp). */
    private static final float PANEL_WIDTH = 280.0F;
    private static final float ITEM_WIDTH = 248.0F;
    private static final float ITEM_HEIGHT = 40.0F;

    public MainContent(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CalibrationController controller = activity.viewModel;
        RefreshOwner updates = activity.stateViewModel.store;
        CalibrationUiState ui = (CalibrationUiState) FlowStates.collectAsState(controller.getStateFlow(), composer);
        UpdateInfo info = (UpdateInfo) FlowStates.collectAsState(updates.state, composer);
        SessionState projection = ui.viewState.projection;
        ProjectorReceiver receiver = (ProjectorReceiver) ((ProjectorApplication) activity.getApplication()).receiverStateLazy.getValue();

        openBox(composer, BackgroundModifiers.background(SizeModifiers.fill, 0xFF000000L, null), Alignments.center);
        AndroidViews.androidView(
                context -> {
                    ProjectionView view = new ProjectionView((Context) context);
                    // Each new size of the view becomes the receiver's viewport (ResizeLambda).
                    view.setOnViewport((width, height) -> {
                        receiver.onViewport((Integer) width, (Integer) height);
                        return Unit.INSTANCE;
                    });
                    return view;
                },
                SizeModifiers.fill,
                view -> {
                    ((ProjectionView) view).setProjection(projection);
                    return Unit.INSTANCE;
                },
                composer, 0, 0);

        CalibrationState calibration = projection.calibration;
        if (calibration.calibrating) {
            composer.startGroup(-1201842374);
            openBox(composer, SizeModifiers.fill, Alignments.bottomCenter);
            Function1 onFillChange = value -> {
                controller.setFillScale((Float) value);
                return Unit.INSTANCE;
            };
            ComposeHelpers.ReceiverCalibrationGuide(calibration, EmptyModifier.INSTANCE, ui.adjusting, onFillChange, composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(-1201830562);
            composer.endGroup(false);
        }

        ProjectionSelection selection = projection.selection();
        if (ui.stepping && selection != null) {
            composer.startGroup(1417460031);
            openBox(composer, SizeModifiers.fill, ui.side == Side.Left ? Alignments.centerStart : Alignments.centerEnd);
            Surfaces.surface(SizeModifiers.width(BaseModifier.INSTANCE, PANEL_WIDTH), DialogTheme.SHAPE, Palette.SURFACE, null,
                    remoteColors(ui, projection, selection), composer, 0, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(1417471208);
            composer.endGroup(false);
        }

        if (info.active) {
            composer.startGroup(-480393537);
            Object focus = composer.rememberedValue();
            if (!(focus instanceof ViewState)) {
                focus = new ViewState();
                composer.updateRememberedValue(focus);
            }
            openBox(composer, SizeModifiers.fill, Alignments.center);
            new UpdateDialogContent(info, (ViewState) focus, updates, (byte) 1).invoke(composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(-480380012);
            composer.endGroup(false);
        }
        composer.endGroup(true);
        return Unit.INSTANCE;
    }

    /**
     * The remote colours panel for the active block: its colours in stepping order (at most three
     * shown, around the selected one), the colour a queued move goes to selected, a spinner while
     * a block change waits for the controller.
     */
    private static RemoteColorsBlock remoteColors(CalibrationUiState ui, SessionState projection, ProjectionSelection selection) {
        SelectedBlock block = selection.block;
        List<CalibrationItem> items = new Calculator().itemsFor(selection, block.id);
        ArrayList<RemoteColorEntry> entries = new ArrayList<>();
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
        Integer selectedColorId = queued != null ? queued.targetIndex : block.selectedIndex;
        int selectedPosition = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (selectedColorId != null && entries.get(i).color.id == selectedColorId) {
                selectedPosition = i;
            }
        }
        int firstVisible = Math.max(0, Math.min(selectedPosition - 1, entries.size() - 3));
        int blockIndex = -1;
        for (int i = 0; i < block.siblings.size(); i++) {
            if (block.id != null && block.id.equals(block.siblings.get(i).id)) {
                blockIndex = i;
            }
        }
        boolean blockPending = false;
        for (SessionAction action : projection.pendingActions) {
            if ("block".equals(action.kind)) {
                blockPending = true;
            }
        }
        Pair hintSize = new Pair(new SizeHolder(ITEM_WIDTH), new SizeHolder(ITEM_HEIGHT));
        return new RemoteColorsBlock(new InsetSpec(WindowInsets.Type.systemBars()), entries, blockPending,
                new RemoteViewModel(ui.status), hintSize, blockIndex, new ProjectorSnapshot(selection.source, selection.progress),
                firstVisible, selectedColorId, ITEM_WIDTH, ITEM_HEIGHT, new HighlightStyle(0x3300E5FFL, new Shape(8.0F)));
    }

    /** Opens a Box node with modifier, its children placed by alignment; composer.endGroup(true) closes it. */
    private static void openBox(Composer composer, Modifier modifier, BoxAlignment alignment) {
        BoxPolicy policy = BoxPolicies.boxMeasurePolicy(alignment, false);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeUpdaters.constructor);
        } else {
            composer.useNode();
        }
        Updater.set(NodeUpdaters.setMeasurePolicy, composer, policy);
        Updater.set(NodeUpdaters.setModifier, composer, modifier);
    }
}
