package unnamed;

/** Stands in for Compose: the weight modifier, as UpdateDialogContent names it. */
public final class WeightElement extends WeightModifier {
    public WeightElement(float weight, boolean fill) {
        super(weight, fill);
    }
}
