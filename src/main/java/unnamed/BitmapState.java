package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;

/**
 * A mutable holder of the per-colour cell paths built from one bitmap. The bitmap starts null,
 * generationId starts at 0 and fill starts at 1.
 */
public final class BitmapState {

    public Bitmap bitmap;

    public int generationId;

    public float fill = 1f;

    public final LinkedHashMap paths = new LinkedHashMap();
}
