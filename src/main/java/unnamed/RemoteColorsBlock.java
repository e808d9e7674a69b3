/*
 * Composable body that lays out a remote colors panel as a column inside the window insets and
 * theme padding: a header row, up to three color entries or an empty state, a position caption and
 * a connection hint. The header row holds a left chevron, a heading that names the current block
 * of selection.blocks when blockIndex is 0 or above, and a right slot for a loading indicator or
 * chevron. Each node is emitted by hand with startReusableNode, createNode or useNode and the
 * Updater setters, and each of the four is closed by an endGroup(true) in nesting order. When the
 * composer may skip, the whole body is skipped.
 */
package unnamed;

import com.briroria.pixel.projector.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RemoteColorsBlock implements Function2 {
    public final WindowInsets insets;
    public final List colors;
    /**
     * Drives the left chevron's alpha, the content of the right slot and the choice of hint text.
     */
    public final boolean loading;
    public final RemoteViewModel remoteViewModel;
    public final Pair hintSize;
    /**
     * Negative means no block: the header then shows the title and no chevrons; 0 or above shows
     * block blockIndex + 1 of selection.blocks.size().
     */
    public final int blockIndex;
    public final ProjectorSnapshot snapshot;
    /**
     * Start of the window of at most three entries; subList throws unless it lies between 0 and
     * colors.size().
     */
    public final int firstVisibleIndex;
    /**
     * Id of the highlighted entry; null highlights none.
     */
    public final Integer selectedColorId;
    public final float itemWidth;
    public final float itemHeight;
    public final HighlightStyle highlight;

    public RemoteColorsBlock(WindowInsets insets, List colors, boolean loading, RemoteViewModel remoteViewModel, Pair hintSize, int blockIndex, ProjectorSnapshot snapshot, int firstVisibleIndex, Integer selectedColorId, float itemWidth, float itemHeight, HighlightStyle highlight) {
        this.insets = insets;
        this.colors = colors;
        this.loading = loading;
        this.remoteViewModel = remoteViewModel;
        this.hintSize = hintSize;
        this.blockIndex = blockIndex;
        this.snapshot = snapshot;
        this.firstVisibleIndex = firstVisibleIndex;
        this.selectedColorId = selectedColorId;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // selection.blocks supplies the heading's total and the right chevron's last index.
        Selection selection = this.snapshot.progress;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // (changed & 3) == 2 tells the composer the inputs are unchanged, so it may skip; e.g.
        // changed 2 allows skipping, while 0, 1 or 3 force this body to run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier.Companion baseModifier = Modifier.Companion;
            // Window insets padding is applied first, then the theme padding inside it.
            Modifier paddedModifier = ComposeMods.padding(InsetModifiers.windowInsetsPadding(baseModifier, this.insets), ThemeUtils.theme(composer).padding);
            float spacing = ThemeUtils.theme(composer).spacing;
            Arrangement.SpacedAligned arrangement = new Arrangement.SpacedAligned(spacing, new ArrangementLambda((byte) 0));
            Alignment.Horizontal startAlignment = Alignment.Start;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier combinedModifier = ComposeMods.materializeModifier(composer, paddedModifier);
            NodeFactory factory = ComposeUiNode.Constructor;
            // inserting is true on first composition, when the node must be created; on
            // recomposition the existing node is reused. The same pattern repeats for the row, the
            // icon box and the entry list.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            // Measure policy, composition locals, key hash and modifier are written to the current
            // node in this order; the same order repeats for every node below.
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(setCompositionLocals, composer, compositionLocals);
            NodeSetter setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            Updater.init(composer, keyHash, setCompositeKeyHash);
            NodeAction deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion;
            Updater.reconcile(composer, deactivatedAssertion);
            NodeSetter setModifier = ComposeUiNode.SetModifier;
            Updater.set(setModifier, composer, combinedModifier);
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            Alignment.Vertical verticalAlignment = Alignment.CenterVertically;
            float rowSpacing = ThemeUtils.theme(composer).spacing;
            // The header row fills the width, centres its children vertically and spaces them by
            // the theme spacing.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new Arrangement.SpacedAligned(rowSpacing, new ArrangementLambda((byte) 0)), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeMods.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setCompositionLocals, composer, rowLocals);
            Updater.init(composer, rowKeyHash, setCompositeKeyHash);
            Updater.reconcile(composer, deactivatedAssertion);
            Updater.set(setModifier, composer, rowModifier);
            // The left chevron is fully opaque only when blockIndex is above 0 and loading is
            // false. At the first block or while loading it is drawn at 0.25 alpha.
            if (blockIndex >= 0) {
                composer.startGroup(1030147133);
                Icons.icon(ResourceLoaders.painterResource(R.drawable.lucide_chevron_left, composer, 0),
                        ComposeMods.alpha(SizeModifiers.size(baseModifier, ThemeUtils.theme(composer).iconSize), blockIndex > 0 && !loading ? 1.0F : 0.25F), Palette.secondary, composer, 56);
                composer.endGroup(false);
            } else {
                // This empty group has its own key, so the two branches stay distinct groups when
                // blockIndex crosses 0.
                composer.startGroup(1869982253);
                composer.endGroup(false);
            }
            String heading;
            if (blockIndex >= 0) {
                composer.startGroup(1030154797);
                // The block number is 1-based: blockIndex 0 with 5 blocks gives the arguments 1
                // and 5.
                heading = ResourceLoaders.stringResource(R.string.remote_colors_block, new Object[]{blockIndex + 1, selection.blocks.size()}, composer);
                composer.endGroup(false);
            } else {
                composer.startGroup(1030158401);
                heading = ResourceLoaders.stringResource(R.string.remote_colors_title, composer);
                composer.endGroup(false);
            }
            // Weight 1 with fill lets the heading take all width left after the two icon slots.
            Modifier headingModifier = ComposeMods.testTag(new LayoutWeightElement(1.0F, true), "remote-colors-heading");
            TextStyle headingStyle = ThemeUtils.headingStyle(composer);
            TextViews.text(heading, headingModifier, Palette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131064);
            Modifier boxSizeModifier = SizeModifiers.size(baseModifier, ThemeUtils.theme(composer).iconSize);
            // The right slot is an icon-sized box that centres whatever it holds.
            BoxMeasurePolicy boxPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeMods.materializeModifier(composer, boxSizeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setCompositionLocals, composer, boxLocals);
            Updater.init(composer, boxKeyHash, setCompositeKeyHash);
            Updater.reconcile(composer, deactivatedAssertion);
            Updater.set(setModifier, composer, boxModifier);
            // The right slot shows a progress indicator while loading is true, the chevron when
            // loading is false and a block is selected, and nothing otherwise.
            if (loading) {
                composer.startGroup(794539186);
                ProgressIndicators.circular(ComposeMods.testTag(SizeModifiers.fillMaxSize, "remote-block-loading"), Palette.accent, 2.0F, 0L, 0, 0.0F, composer, 390);
                composer.endGroup(false);
            } else if (blockIndex >= 0) {
                composer.startGroup(794545950);
                // Fully opaque while a later block exists; at the last block, e.g. blockIndex 4 of
                // 5, or when blocks is empty, it drops to 0.25.
                Icons.icon(ResourceLoaders.painterResource(R.drawable.lucide_chevron_right, composer, 0),
                        ComposeMods.alpha(SizeModifiers.fillMaxSize, blockIndex < CollectionsKt.getLastIndex(selection.blocks) ? 1.0F : 0.25F), Palette.secondary, composer, 56);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1138680397);
                composer.endGroup(false);
            }
            // These close the icon box and then the header row.
            composer.endGroup(true);
            composer.endGroup(true);
            int count;
            // An empty list shows the empty-state message in place of entries.
            if (colors.isEmpty()) {
                composer.startGroup(-1522905023);
                UiHelpers.emptyState(ResourceLoaders.stringResource(R.string.remote_colors_empty, composer), null, true, false, false, false, composer, 384, 58);
                count = 0;
                composer.endGroup(false);
            } else {
                composer.startGroup(-1522900300);
                float listSpacing = ThemeUtils.theme(composer).spacing;
                ColumnMeasurePolicy listPolicy = ColumnPolicies.columnMeasurePolicy(new Arrangement.SpacedAligned(listSpacing, new ArrangementLambda((byte) 0)), startAlignment, composer, 0);
                int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                Modifier listModifier = ComposeMods.materializeModifier(composer, baseModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, listPolicy);
                Updater.set(setCompositionLocals, composer, listLocals);
                Updater.init(composer, listKeyHash, setCompositeKeyHash);
                Updater.reconcile(composer, deactivatedAssertion);
                Updater.set(setModifier, composer, listModifier);
                composer.startGroup(-1430760109);
                // At most three entries are shown, starting at the first visible one.
                for (RemoteColorEntry entry : (List<RemoteColorEntry>) colors.subList(firstVisibleIndex, Math.min(firstVisibleIndex + 3, colors.size()))) {
                    int colorId = entry.color.id;
                    composer.startKeyedGroup(434636294, 0, colorId, null);
                    // selected and the highlight modifier use the same id comparison, so the
                    // highlighted entry is always the selected one.
                    boolean selected = selectedColorId != null && colorId == selectedColorId;
                    Modifier itemModifier = selectedColorId == null || colorId != selectedColorId ? baseModifier : HighlightModifiers.highlight(baseModifier, this.highlight);
                    ColorItem.content(entry, selected, this.itemWidth, this.itemHeight, itemModifier, composer, 0);
                    composer.endGroup(false);
                }
                // count starts at 0 on both branches before the status count below.
                count = 0;
                // Closes, in order, the entry group, the list node and the non-empty branch group.
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Counts the entries whose status is 0.
            if (!colors.isEmpty()) {
                Iterator iterator = colors.iterator();
                while (iterator.hasNext()) {
                    // count can fall below 0 only by wrapping past Integer.MAX_VALUE, so that case
                    // throws instead of reporting a negative total. All colors are counted, not
                    // just the three shown.
                    if (((RemoteColorEntry) iterator.next()).status == 0 && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // E.g. 2 entries with status 0 among 7 colors gives the arguments 2 and 7.
            String position = ResourceLoaders.stringResource(R.string.remote_colors_position, new Object[]{count, colors.size()}, composer);
            TextStyle captionStyle = ThemeUtils.theme(composer).caption;
            long secondary = Palette.secondary;
            TextViews.text(position, null, secondary, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            AvailabilityStatus connectionState;
            int hintRes;
            // connectionState is read only when loading is false. While loading, or when the state
            // is Waiting, the waiting hint is used.
            if (!loading && (connectionState = this.remoteViewModel.connectionState) != AvailabilityStatus.Waiting) {
                // Offline and Unavailable get their own messages; any other state that is not
                // Waiting gets the general hint.
                hintRes = connectionState == AvailabilityStatus.Offline ? R.string.remote_colors_offline
                        : connectionState == AvailabilityStatus.Unavailable ? R.string.remote_colors_unavailable : R.string.remote_colors_hint;
            } else {
                hintRes = R.string.remote_colors_waiting;
            }
            String hint = ResourceLoaders.stringResource(hintRes, composer);
            // The hint box takes its width from hintSize.first and its height from
            // hintSize.second. Both must be Dp values.
            TextViews.text(hint, ComposeMods.testTag(SizeModifiers.height(SizeModifiers.width(baseModifier, ((Dp) hintSize.getFirst()).value), ((Dp) hintSize.getSecond()).value), "remote-colors-hint"), secondary, 0L, 0L, null, 0L,
                    0, false, 0, 2, ThemeUtils.theme(composer).caption, composer, 0, 196608, 98296);
            // Closes the outer column node opened before the header row.
            composer.endGroup(true);
        } else {
            // Skipping leaves the previously composed output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
