package unnamed;

/** Stands in for Compose: the Configuration the bodies read (screen size in dp). */
public final class ScreenInfo {
    public final int widthDp;
    public final int heightDp;

    ScreenInfo(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
