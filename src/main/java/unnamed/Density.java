/*
 * Converts dp to pixels with the density factor: 16 dp at density 2.0 is 32 px.
 */
package unnamed;

/**
 * Screen density: how many pixels one dp is.
 */
public interface Density {
    float getDensity();

    /** dp to pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }
}
