package unnamed;

/** Stands in for Compose: Shape, here a rounded rectangle with one corner radius in dp. */
public final class Shape {
    final float cornerRadius;

    public Shape(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
