package unnamed;

/** Stands in for Compose: Dp (a size in dp). */
public final class Dp {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }
}
