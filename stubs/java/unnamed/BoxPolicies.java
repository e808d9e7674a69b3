package unnamed;

/** Stands in for Compose: BoxKt.maybeCachedBoxMeasurePolicy. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static BoxMeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints is ignored, and nothing is cached.
        return new BoxMeasurePolicy(alignment.gravity);
    }
}
