package unnamed;

/** Stands in for Compose: Painter, here a drawable resource id resolved by the widget that draws it. */
public final class Painter {
    final int resId;

    Painter(int resId) {
        this.resId = resId;
    }
}
