/*
 * Emits the row through the composer by hand: a reusable layout node with a row policy that spaces
 * children 8 dp apart and centres them vertically. The row holds a centred box for the swatch,
 * followed by the colour's name. Each node is opened with startReusableNode, created when the
 * composer is inserting and reused otherwise, and closed with endGroup. Starts and ends must stay
 * paired in this order.
 */
package unnamed;

/**
 * One entry of the remote colours panel: a swatch of the colour and its name in a row of
 * itemWidth x itemHeight dp. The selected entry's name is bold; a colour with nothing left is dimmed.
 */
public final class ColorItem {
    private static final TextStyle NAME = new TextStyle(16.0F, false, 0L);
    private static final TextStyle SELECTED_NAME = new TextStyle(16.0F, true, 0L);

    private ColorItem() {
    }

    public static void content(RemoteColorEntry entry, boolean selected, float itemWidth, float itemHeight, Modifier modifier, Composer composer, int changed) {
        Modifier rowModifier = SizeModifiers.height(SizeModifiers.width(modifier, itemWidth), itemHeight);
        // Any nonzero status dims the whole row, swatch and name together, to 40% opacity.
        if (entry.status != 0) {
            rowModifier = ComposeMods.alpha(rowModifier, 0.4F);
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        Updater.set(ComposeUiNode.SetMeasurePolicy, composer,
                RowPolicies.rowMeasurePolicy(new Arrangement.SpacedAligned(8.0F, new ArrangementLambda((byte) 0)), Alignment.CenterVertically, composer, 0));
        Updater.set(ComposeUiNode.SetModifier, composer, ComposeMods.padding(rowModifier, 4.0F));
        // The swatch is the row height less 16 dp, with a floor of 8: a 48 dp row gives a 32 dp
        // swatch, and a 20 dp row gives 8 dp.
        float swatch = Math.max(itemHeight - 16.0F, 8.0F);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        Updater.set(ComposeUiNode.SetMeasurePolicy, composer, BoxPolicies.maybeCachedBoxMeasurePolicy(Alignment.Center, false));
        // The mask keeps only the low 32 ARGB bits as a long, so a negative source value, with
        // alpha 0x80 or more, carries no sign bits into the upper half.
        Updater.set(ComposeUiNode.SetModifier, composer,
                BackgroundModifiers.background(SizeModifiers.size(Modifier.Companion, swatch), entry.color.argb & 0xFFFFFFFFL, new Shape(4.0F)));
        composer.endGroup(true);
        TextViews.text(entry.color.name, null, Palette.primary, 0L, 0L, null, 0L, 0, true, 1, 0, selected ? SELECTED_NAME : NAME, composer, 0, 0, 0);
        // The earlier endGroup closed the swatch box; this one closes the row after the name text
        // has been emitted as its second child.
        composer.endGroup(true);
    }
}
