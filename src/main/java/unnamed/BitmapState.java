package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;

/**
 * A mutable holder. The bitmap starts null, progress starts at 0 and value starts at 1.
 */
public final class BitmapState {

    public Bitmap bitmap;

    public int progress;

    public float value = 1f;

    public final LinkedHashMap cache = new LinkedHashMap();
}
