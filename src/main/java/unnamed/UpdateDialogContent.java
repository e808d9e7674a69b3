/*
 * Builds the update dialog in Compose from an UpdateInfo snapshot, a ViewState used as the focus
 * requester, and Callbacks that run the button actions. The wrapper mode starts a focus effect and
 * draws a padded, themed surface. Its content is a second instance of this class in mode 0. Mode 0
 * emits an outer column with the title, then a scrollable details column with version, release,
 * projection, error and status lines, then the action buttons. Every conditional branch opens and
 * closes its own replace group with a distinct key, so the composer's groups stay balanced
 * whichever branch runs.
 */
package unnamed;

import com.briroria.pixel.projector.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class UpdateDialogContent implements Function2 {
    public final byte mode;
    public final UpdateInfo updateInfo;
    /**
     * Passed to focusRequester on at most one button per state: cancel, install, download, check
     * or close. Which one is chosen is traced below.
     */
    public final ViewState viewState;
    public final Callbacks callbacks;

    public UpdateDialogContent(UpdateInfo updateInfo, ViewState viewState, Callbacks callbacks, byte mode) {
        this.mode = mode;
        this.updateInfo = updateInfo;
        this.viewState = viewState;
        this.callbacks = callbacks;
    }

    // Mode 0 draws the dialog body; any other mode wraps it in a surface and requests focus.
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Modifier.Companion emptyModifier = Modifier.Companion;
        // rememberedValue returns this sentinel for a slot never written. Each remember block
        // below compares against it to create its value on first composition.
        EmptySentinel empty = Composer.Empty;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    Unit result;
                    // shouldExecute decides from the changed bits whether to run. When it returns
                    // false, skipToGroupEnd keeps the content emitted before.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        boolean compact = DialogTheme.current(composer).compact;
                        ScrollState scrollState = ScrollHelpers.rememberScrollState(composer);
                        // In compact mode the whole outer column scrolls. Otherwise only the
                        // details column scrolls (see the else branch below). Both use the one
                        // scrollState, so only one vertical scroll is attached in each case.
                        Modifier dialogModifier = ComposeMods.widthIn(
                                ComposeMods.testTag(emptyModifier, "projector-update-dialog"),
                                DialogTheme.current(composer).maxWidth)
                                .then(compact ? ScrollHelpers.verticalScroll(emptyModifier, scrollState) : emptyModifier);
                        float spacing = DialogTheme.current(composer).spacing;
                        // Children are spaced by the theme spacing and aligned to the start edge.
                        Arrangement.SpacedAligned arrangement = new Arrangement.SpacedAligned(spacing, new ArrangementLambda((byte) 0));
                        Alignment.Horizontal start = Alignment.Start;
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeMods.materializeModifier(composer, dialogModifier);
                        NodeFactory constructor = ComposeUiNode.Constructor;
                        // Emits the outer column node by hand. It is created while inserting and
                        // reused otherwise. Then the measure policy, composition locals, key hash
                        // and modifier are pushed in that fixed order. The node stays open until
                        // the endGroup(true) at the end of this branch, so everything emitted in
                        // between becomes its child.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
                        Updater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
                        Updater.set(setLocals, composer, locals);
                        NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                        Updater.init(composer, keyHash, setKeyHash);
                        NodeAction deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion;
                        Updater.reconcile(composer, deactivatedAssertion);
                        NodeSetter setModifier = ComposeUiNode.SetModifier;
                        Updater.set(setModifier, composer, materialized);
                        DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_title, composer), null, false,
                                false, true, false, composer, 24576, 46);
                        Modifier detailsBase;
                        if (compact) {
                            result = unit;
                            detailsBase = emptyModifier;
                        } else {
                            result = unit;
                            // Outside compact mode the details column takes the remaining height
                            // through weight 1 and scrolls on its own, so the buttons below stay
                            // visible.
                            detailsBase = ScrollHelpers.verticalScroll(new LayoutWeightElement(1.0F, false), scrollState);
                        }
                        // The scrollbar follows the same scrollState as whichever modifier
                        // scrolls.
                        Modifier details = ScrollIndicators.withScrollbar(
                                ComposeMods.testTag(detailsBase, "projector-update-details"), scrollState, composer, 0);
                        float detailsSpacing = DialogTheme.current(composer).spacing;
                        ColumnMeasurePolicy detailsPolicy = ColumnPolicies.columnMeasurePolicy(
                                new Arrangement.SpacedAligned(detailsSpacing, new ArrangementLambda((byte) 0)), start, composer, 0);
                        int detailsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap detailsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier detailsMaterialized = ComposeMods.materializeModifier(composer, details);
                        // Opens the nested details column the same way. It is closed by the
                        // endGroup(true) after the status switch.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, detailsPolicy);
                        Updater.set(setLocals, composer, detailsLocals);
                        Updater.init(composer, detailsKeyHash, setKeyHash);
                        Updater.reconcile(composer, deactivatedAssertion);
                        Updater.set(setModifier, composer, detailsMaterialized);
                        // The format arguments are the current version first, then the build.
                        // error, projectionActive and status are read once here and reused both in
                        // the details and in the button choice.
                        Object[] versionArgs = new Object[2];
                        versionArgs[0] = updateInfo.currentVersion;
                        UpdateError error = updateInfo.error;
                        boolean projectionActive = updateInfo.projectionActive;
                        UpdateState state = updateInfo.status;
                        versionArgs[1] = updateInfo.currentBuild;
                        DialogWidgets.textLine(
                                ResourceLoaders.stringResource(R.string.update_current, versionArgs, composer), null,
                                true, false, false, false, composer, 384, 58);
                        ReleaseInfo releaseInfo = updateInfo.release;
                        if (releaseInfo == null) {
                            // No release info: an empty group, so the slot table holds a group at
                            // this position in both cases.
                            composer.startReplaceGroup(257022646);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(257022647);
                            String versionName = releaseInfo.versionName;
                            // A null version name is formatted as an empty string.
                            DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_available,
                                    new Object[]{versionName == null ? "" : versionName}, composer), null, false, false, true, false,
                                    composer, 24576, 46);
                            // The forced-update warning has its own inner group, closed at the
                            // shared endGroup after the if.
                            if (releaseInfo.forced) {
                                composer.startReplaceGroup(-326983650);
                                DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_forced, composer),
                                        null, false, true, false, false, composer, 3072, 54);
                            } else {
                                composer.startReplaceGroup(-1546493208);
                            }
                            composer.endGroup(false);
                            String headline = releaseInfo.headline;
                            // A blank headline counts as missing. For example "  " shows no line.
                            String shownHeadline = (headline == null || StringsKt.isBlank(headline)) ? null : headline;
                            if (shownHeadline == null) {
                                composer.startReplaceGroup(-1546416608);
                            } else {
                                composer.startReplaceGroup(-1546416607);
                                DialogWidgets.textLine(shownHeadline, null, false, false, true, false, composer, 24576, 46);
                            }
                            composer.endGroup(false);
                            String notes = releaseInfo.notes;
                            // Notes follow the same rule: null or blank means no line is drawn.
                            String shownNotes = (notes == null || StringsKt.isBlank(notes)) ? null : notes;
                            if (shownNotes == null) {
                                composer.startReplaceGroup(-1546302559);
                            } else {
                                composer.startReplaceGroup(-1546302558);
                                DialogWidgets.textLine(shownNotes, null, true, false, false, false, composer, 384, 58);
                            }
                            composer.endGroup(false);
                            // A null size is shown as 0. For example, 3145728 bytes are formatted
                            // as 3.0.
                            Long sizeBytes = releaseInfo.sizeBytes;
                            // Size is shown in MiB.
                            DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_size,
                                    new Object[]{(sizeBytes != null ? sizeBytes : 0L) / 1048576.0d}, composer),
                                    null, true, false, false, true, composer, 196992, 26);
                            // Closes the release group opened by the else branch above.
                            composer.endGroup(false);
                        }
                        // messageRes starts as the projection string and is reused for the error
                        // message. Error ordinal 6 leaves it unchanged, so that error shows the
                        // same text as the projection notice.
                        int messageRes = R.string.update_projection;
                        if (projectionActive) {
                            composer.startReplaceGroup(2086523164);
                            DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_projection, composer),
                                    null, true, false, false, false, composer, 384, 58);
                        } else {
                            composer.startReplaceGroup(257775916);
                        }
                        composer.endGroup(false);
                        if (error == null) {
                            composer.startReplaceGroup(257812867);
                        } else {
                            composer.startReplaceGroup(257812868);
                            // Each known error ordinal picks its message. Any ordinal outside 0 to
                            // 6 throws NoWhenBranchMatchedException.
                            switch (error.ordinal()) {
                                case 0:
                                    messageRes = R.string.update_check_failed;
                                    break;
                                case 1:
                                    messageRes = R.string.update_download_failed;
                                    break;
                                case 2:
                                    messageRes = R.string.update_verify_failed;
                                    break;
                                case 3:
                                    messageRes = R.string.update_permission;
                                    break;
                                case 4:
                                    messageRes = R.string.update_installer_unavailable;
                                    break;
                                case 5:
                                    messageRes = R.string.update_installer_returned;
                                    break;
                                case 6:
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            DialogWidgets.textLine(ResourceLoaders.stringResource(messageRes, composer), null, false, true,
                                    false, false, composer, 3072, 54);
                        }
                        composer.endGroup(false);
                        // Picks the status line by the state's ordinal. Ordinal 2 draws nothing
                        // here.
                        switch (state.ordinal()) {
                            case 0:
                                composer.startReplaceGroup(2086553385);
                                // The "latest version" line appears only after a check has run and
                                // did not end in CheckFailed.
                                if (updateInfo.hasChecked && error != UpdateError.CheckFailed) {
                                    composer.startReplaceGroup(2086555338);
                                    DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_latest, composer),
                                            null, false, false, false, false, composer, 0, 62);
                                } else {
                                    composer.startReplaceGroup(258756012);
                                }
                                composer.endGroup(false);
                                // The first endGroup closes the inner group and the second closes
                                // the group for this status case.
                                composer.endGroup(false);
                                break;
                            case 1:
                                composer.startReplaceGroup(257974688);
                                DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_checking, composer),
                                        null, false, false, false, false, composer, 0, 62);
                                // Full-width bar with no progress value while the check runs.
                                ProgressIndicators.indeterminateProgress(SizeModifiers.fillMaxWidth, 0L, 0L, 0, 0.0F,
                                        composer, 6);
                                composer.endGroup(false);
                                break;
                            case 2:
                                composer.startReplaceGroup(2086558554);
                                composer.endGroup(false);
                                break;
                            case 3:
                                {
                                    composer.startReplaceGroup(258137965);
                                    // The download progress value is formatted into the status
                                    // string.
                                    DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_downloading,
                                            new Object[]{updateInfo.downloadProgress}, composer), null, false, false,
                                            false, false, composer, 0, 62);
                                    // The progress supplier is rebuilt only when updateInfo
                                    // changes, so linearProgress keeps the same lambda across
                                    // recompositions with equal data.
                                    boolean infoChanged = composer.changed(updateInfo);
                                    Object progress = composer.rememberedValue();
                                    if (infoChanged || progress == empty) {
                                        progress = new StateLambda(updateInfo, (byte) 13);
                                        composer.updateRememberedValue(progress);
                                    }
                                    ProgressIndicators.linearProgress((Function0) progress, SizeModifiers.fillMaxWidth, 0L,
                                            0L, 0, 0.0F, null, composer, 48);
                                    composer.endGroup(false);
                                    break;
                                }
                            case 4:
                                composer.startReplaceGroup(2086549815);
                                DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_ready, composer),
                                        null, true, false, false, false, composer, 384, 58);
                                composer.endGroup(false);
                                break;
                            case 5:
                                composer.startReplaceGroup(2086546573);
                                DialogWidgets.textLine(ResourceLoaders.stringResource(R.string.update_verifying, composer),
                                        null, false, false, false, false, composer, 0, 62);
                                composer.endGroup(false);
                                break;
                            // The group is closed before throwing, so an unknown ordinal does not
                            // leave an open group.
                            default:
                                composer.startReplaceGroup(2086530366);
                                composer.endGroup(false);
                                throw new NoWhenBranchMatchedException();
                        }
                        // Closes the details column. The buttons below are therefore children of
                        // the outer column and stay outside the scrolling area.
                        composer.endGroup(true);
                        Modifier fillWidth = SizeModifiers.fillMaxWidth;
                        // At most one primary button. Downloading gives cancel, Ready with no
                        // projection gives install, Available gives download, and any other state
                        // gives none. Each of these takes the focus requester.
                        if (state == UpdateState.Downloading) {
                            composer.startReplaceGroup(-2127614437);
                            Modifier buttonModifier = FocusModifiers.focusRequester(fillWidth, viewState);
                            // changedInstance compares callbacks by identity. The click lambda is
                            // rebuilt only when a different Callbacks object arrives.
                            boolean callbacksChanged = composer.changedInstance(callbacks);
                            Object onClick = composer.rememberedValue();
                            if (callbacksChanged || onClick == empty) {
                                onClick = new CallbackAction(callbacks, (byte) 2);
                                composer.updateRememberedValue(onClick);
                            }
                            DialogWidgets.button(R.string.update_cancel_download, null, buttonModifier, false, false,
                                    (Function0) onClick, composer, 0, 122);
                            composer.endGroup(false);
                        } else if (state == UpdateState.Ready && !projectionActive) {
                            composer.startReplaceGroup(-2127358470);
                            Modifier buttonModifier = FocusModifiers.focusRequester(fillWidth, viewState);
                            boolean callbacksChanged = composer.changedInstance(callbacks);
                            Object onClick = composer.rememberedValue();
                            if (callbacksChanged || onClick == empty) {
                                onClick = new CallbackAction(callbacks, (byte) 3);
                                composer.updateRememberedValue(onClick);
                            }
                            DialogWidgets.button(R.string.update_install, null, buttonModifier, false, true,
                                    (Function0) onClick, composer, 24576, 106);
                            composer.endGroup(false);
                        } else if (state == UpdateState.Available) {
                            composer.startReplaceGroup(-2127124296);
                            Modifier buttonModifier = FocusModifiers.focusRequester(fillWidth, viewState);
                            boolean callbacksChanged = composer.changedInstance(callbacks);
                            Object onClick = composer.rememberedValue();
                            if (callbacksChanged || onClick == empty) {
                                onClick = new CallbackAction(callbacks, (byte) 4);
                                composer.updateRememberedValue(onClick);
                            }
                            DialogWidgets.button(R.string.update_download, null, buttonModifier, false, true,
                                    (Function0) onClick, composer, 24576, 106);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-2126941706);
                            composer.endGroup(false);
                        }
                        Modifier closeBase;
                        // The check button is left out when hidesCheckAction() is true.
                        if (!updateInfo.hidesCheckAction()) {
                            composer.startReplaceGroup(-1315535627);
                            Integer refreshIcon = R.drawable.lucide_refresh_cw;
                            Modifier checkFocus;
                            // The check button takes focus only in Idle, or in Ready with
                            // projection active. In every other state focus goes to another button
                            // or to none.
                            if (state != UpdateState.Idle && (state != UpdateState.Ready || !projectionActive)) {
                                closeBase = emptyModifier;
                                checkFocus = closeBase;
                            } else {
                                closeBase = emptyModifier;
                                checkFocus = FocusModifiers.focusRequester(closeBase, viewState);
                            }
                            Modifier checkModifier = fillWidth.then(checkFocus);
                            boolean callbacksChanged = composer.changedInstance(callbacks);
                            Object onClick = composer.rememberedValue();
                            if (callbacksChanged || onClick == empty) {
                                onClick = new CallbackAction(callbacks, (byte) 0);
                                composer.updateRememberedValue(onClick);
                            }
                            DialogWidgets.button(R.string.update_check, refreshIcon, checkModifier, false, false,
                                    (Function0) onClick, composer, 0, 120);
                            composer.endGroup(false);
                        } else {
                            closeBase = emptyModifier;
                            composer.startReplaceGroup(-2126613354);
                            composer.endGroup(false);
                        }
                        // The close button's label becomes the receiver-exit text when
                        // exitsReceiver() is true.
                        int closeLabel = updateInfo.exitsReceiver() ? R.string.receiver_exit : R.string.update_close;
                        // The close button takes focus only while Checking or Verifying, the
                        // states with no other focused button.
                        Modifier closeModifier = fillWidth.then(
                                ArraysKt.asList(new UpdateState[]{UpdateState.Checking, UpdateState.Verifying})
                                        .contains(state) ? FocusModifiers.focusRequester(closeBase, viewState) : closeBase);
                        // The non-short-circuit | makes both change checks run on every pass. Each
                        // one reads a composer slot, so skipping one would shift the slots that
                        // follow.
                        boolean closeChanged = composer.changedInstance(callbacks) | composer.changed(updateInfo);
                        Object onClose = composer.rememberedValue();
                        if (closeChanged || onClose == empty) {
                            // The close action captures both callbacks and updateInfo, so it is
                            // rebuilt when either one changes.
                            onClose = new CloseAction(callbacks, updateInfo, (byte) 9);
                            composer.updateRememberedValue(onClose);
                        }
                        DialogWidgets.button(closeLabel, null, closeModifier, false, false, (Function0) onClose, composer, 0,
                                122);
                        // Closes the outer column node opened at the start of this branch.
                        composer.endGroup(true);
                    } else {
                        result = unit;
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // The wrapper mode reads window focus and input mode from composition locals
                    // before it draws the surface.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object[] keys = new Object[4];
                        Boolean windowFocused = ((WindowInfo) composer
                                .consume(CompositionLocals.WINDOW_INFO)).windowFocused.getValue();
                        boolean focused = windowFocused;
                        InputMode inputMode = ((InputModeManager) composer
                                .consume(CompositionLocals.INPUT_MODE_MANAGER)).inputMode.getValue();
                        // The launched effect restarts whenever the status, the projection flag,
                        // the window focus or the input mode changes. This lets focus be requested
                        // again after each of these changes.
                        keys[0] = updateInfo.status;
                        keys[1] = updateInfo.projectionActive;
                        keys[2] = windowFocused;
                        keys[3] = inputMode;
                        // The effect lambda is rebuilt only when the window focus value changes.
                        // Changes to the other keys restart the same lambda.
                        boolean focusChanged = composer.changed(focused);
                        Object effect = composer.rememberedValue();
                        if (focusChanged || effect == empty) {
                            effect = new FocusRequestEffect(focused, viewState, null);
                            composer.updateRememberedValue(effect);
                        }
                        Effects.launchedEffect(keys, (Function2) effect, composer);
                        // The surface uses the theme padding, the dialog shape and the surface
                        // colour. Its content is a remembered composable lambda that draws this
                        // same dialog in mode 0.
                        Surfaces.surface(ComposeMods.padding(emptyModifier, DialogTheme.current(composer).padding),
                                DialogTheme.SHAPE, Palette.SURFACE, null,
                                Effects.rememberComposableLambda(-384021470,
                                        new UpdateDialogContent(updateInfo, viewState, callbacks, (byte) 0), composer),
                                composer, 12582912, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
