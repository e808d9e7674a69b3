package unnamed;

/** Stands in for Compose: LayoutWeightElement, RowScope/ColumnScope.weight (LinearLayout weight). */
public final class LayoutWeightElement extends Modifier {
    final float weight;
    final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
