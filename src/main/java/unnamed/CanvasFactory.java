/*
 * Static helper only: nativeCanvas reads the wrapped field directly, so a null DrawCanvas throws
 * NullPointerException.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Gets the Android Canvas under a DrawCanvas.
 */
public final class CanvasFactory {
    private CanvasFactory() {
    }

    public static Canvas nativeCanvas(DrawCanvas canvas) {
        return canvas.nativeCanvas;
    }
}
