package unnamed;

/** Stands in for Compose: RowScope/ColumnScope.weight (LinearLayout weight). */
public class WeightModifier extends Modifier {
    final float weight;
    final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
