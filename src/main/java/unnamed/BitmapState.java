package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;

/**
 * A mutable holder. The bitmap starts null, rotation starts at 0 and scale starts at 1.
 */
public final class BitmapState {

    public Bitmap bitmap;

    public int rotation;

    public float scale = 1f;

    public final LinkedHashMap cache = new LinkedHashMap();
}
