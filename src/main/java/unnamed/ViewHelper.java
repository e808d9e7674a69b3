/*
 * Static pass-throughs to EdgeEffect's getDistance and onPullDistance, which the platform adds in
 * API 31, so callers must check the SDK level first.
 */
package unnamed;

import android.widget.EdgeEffect;

/**
 * EdgeEffect calls of API 31.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }

    public static void onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        effect.onPullDistance(deltaDistance, displacement);
    }
}
