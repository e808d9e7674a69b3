/*
 * Holds the dp and sp sizes for the projector UI, each picked from a compact, regular and expanded
 * value according to two height flags. The constructor computes every field once through select,
 * so an instance is fixed by compactHeight and expandedHeight alone. equals, hashCode and toString
 * use only those two flags, which is consistent with every other field being derived from them.
 */
package unnamed;

public final class ProjectorUiSizes
{
    public final boolean compactHeight;
    public final boolean expandedHeight;
    public final float smallIconSize;
    public final float mediumIconSize;
    public final float smallPadding;
    public final float largeIconSize;
    public final float extraLargeIconSize;
    public final float hugeIconSize;
    public final float headerHeight;
    public final float dividerHeight;
    public final float wideWidth;
    public final float mediumWidth;
    public final float narrowWidth;
    public final TextStyle titleTextStyle;
    public final TextStyle headlineTextStyle;
    public final TextStyle bodyTextStyle;
    public final TextStyle labelTextStyle;

    public ProjectorUiSizes(
            final boolean compactHeight,
            final boolean expandedHeight
    ) {
        this.compactHeight=compactHeight;
        this.expandedHeight=expandedHeight;
        // select works on Object, so each size is wrapped in a Dp or TextUnit and its value read
        // back out.
        this.smallIconSize = ((Dp) this.select(new Dp(12.0f), new Dp(16.0f), new Dp(24.0f))).value;
        this.mediumIconSize = ((Dp) this.select(new Dp(10.0f), new Dp(16.0f), new Dp(20.0f))).value;
        this.smallPadding = ((Dp) this.select(new Dp(6.0f), new Dp(8.0f), new Dp(12.0f))).value;
        this.largeIconSize = ((Dp) this.select(new Dp(12.0f), new Dp(16.0f), new Dp(24.0f))).value;
        this.extraLargeIconSize = ((Dp) this.select(new Dp(18.0f), new Dp(20.0f), new Dp(24.0f))).value;
        this.hugeIconSize = ((Dp) this.select(new Dp(36.0f), new Dp(44.0f), new Dp(64.0f))).value;
        this.headerHeight = ((Dp) this.select(new Dp(24.0f), new Dp(28.0f), new Dp(32.0f))).value;
        this.dividerHeight = ((Dp) this.select(new Dp(4.0f), new Dp(6.0f), new Dp(10.0f))).value;
        this.wideWidth = ((Dp) this.select(new Dp(144.0f), new Dp(220.0f), new Dp(280.0f))).value;
        this.mediumWidth = ((Dp) this.select(new Dp(180.0f), new Dp(280.0f), new Dp(360.0f))).value;
        this.narrowWidth = ((Dp) this.select(new Dp(240.0f), new Dp(280.0f), new Dp(360.0f))).value;
        // Both size arguments are packed sp values chosen by select.
        this.titleTextStyle = new TextStyle(
                ((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(14)), new TextUnit(ComposeHelpers.spFromInt(16)), new TextUnit(ComposeHelpers.spFromInt(20)))).packedValue,
                null, ((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(20)), new TextUnit(ComposeHelpers.spFromInt(24)), new TextUnit(ComposeHelpers.spFromInt(28)))).packedValue, 16646141
        );
        this.headlineTextStyle = new TextStyle(((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(20)), new TextUnit(ComposeHelpers.spFromInt(24)), new TextUnit(ComposeHelpers.spFromInt(30)))).packedValue, FontWeight.SemiBold, ((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(28)), new TextUnit(ComposeHelpers.spFromInt(32)), new TextUnit(ComposeHelpers.spFromInt(40)))).packedValue, 16646137);
        this.bodyTextStyle = new TextStyle(((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(12)), new TextUnit(ComposeHelpers.spFromInt(13)), new TextUnit(ComposeHelpers.spFromInt(16)))).packedValue, null, ((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(16)), new TextUnit(ComposeHelpers.spFromInt(18)), new TextUnit(ComposeHelpers.spFromInt(24)))).packedValue, 16646141);
        // Starts from titleTextStyle, replacing its sizes and setting FontWeight.Medium.
        this.labelTextStyle = TextStyle.copy(this.titleTextStyle, ((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(18)), new TextUnit(ComposeHelpers.spFromInt(20)), new TextUnit(ComposeHelpers.spFromInt(24)))).packedValue, FontWeight.Medium, null, 0L, ((TextUnit)this.select(new TextUnit(ComposeHelpers.spFromInt(24)), new TextUnit(ComposeHelpers.spFromInt(28)), new TextUnit(ComposeHelpers.spFromInt(32)))).packedValue, null, 16646073);
    }

    // Returns the compact, regular or expanded variant for this height class.
    public final Object select(final Object compact, final Object regular, final Object expanded) {
        // compactHeight wins when both flags are true. For example, with compactHeight false and
        // expandedHeight true, hugeIconSize picks 64 dp; with both false it picks 44 dp.
        return this.compactHeight ? compact : (this.expandedHeight ? expanded : regular);
    }
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProjectorUiSizes)) {
            return false;
        }
        final ProjectorUiSizes projectorUiSizes = (ProjectorUiSizes)o;
        return this.compactHeight == projectorUiSizes.compactHeight && this.expandedHeight == projectorUiSizes.expandedHeight;
    }

    @Override
    public final int hashCode() {
        final int compactHash = Boolean.hashCode(this.compactHeight);
        final int expandedHash = Boolean.hashCode(this.expandedHeight);
        // For example, true and false give 1231 * 31 + 1237 = 39398.
        return compactHash * 31 + expandedHash;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ProjectorUiSizes(compactHeight=");
        sb.append(this.compactHeight);
        sb.append(", expandedHeight=");
        sb.append(this.expandedHeight);
        sb.append(")");
        return sb.toString();
    }
}
