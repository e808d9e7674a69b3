package unnamed;

/** Stands in for Compose: Arrangement.Top (no gap) and Arrangement.spacedBy's SpacedAligned. */
public final class Arrangement {
    /**
     * Compose's Top is its own Vertical arrangement, not a SpacedAligned.
     */
    public static final SpacedAligned Top = new SpacedAligned(0.0F, new ArrangementLambda((byte) 0));

    private Arrangement() {
    }

    /** Arrangement.spacedBy(dp); the LinearLayout gets a gap of spacing dp. */
    public static final class SpacedAligned {
        public final float spacing;
        public final Object alignment;

        public SpacedAligned(float spacing, Object alignment) {
            this.spacing = spacing;
            this.alignment = alignment;
        }
    }
}
