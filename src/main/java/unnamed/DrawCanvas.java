/*
 * Forwards save and restore to nativeCanvas, which must be set before either is called; each save
 * needs a matching restore.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * A drawing canvas over an Android Canvas (nativeCanvas).
 */
public class DrawCanvas {
    public Canvas nativeCanvas;

    public void save() {
        this.nativeCanvas.save();
    }

    public void restore() {
        this.nativeCanvas.restore();
    }
}
