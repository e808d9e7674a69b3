package unnamed;

/** Stands in for Compose: Dp (a size in dp), as ProjectorUiSizes names it. */
public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }
}
