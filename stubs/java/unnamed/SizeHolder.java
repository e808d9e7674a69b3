package unnamed;

/** Stands in for Compose: Dp (value in dp). */
public final class SizeHolder {
    public final float value;

    public SizeHolder(float value) {
        this.value = value;
    }
}
