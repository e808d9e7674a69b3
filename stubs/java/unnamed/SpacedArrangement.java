package unnamed;

/** Stands in for Compose: Arrangement.spacedBy(dp); the LinearLayout gets a gap of spacing dp. */
public final class SpacedArrangement {
    public final float spacing;
    public final Object alignment;

    public SpacedArrangement(float spacing, Object alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
    }
}
