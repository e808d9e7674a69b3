package unnamed;

/** Stands in for Compose: BoxKt.maybeCachedBoxMeasurePolicy. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static BoxPolicy boxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment.gravity);
    }
}
