/*
 * Static-only holder: the private constructor blocks instances, and sdkVersion is read once when
 * the class loads.
 */
package unnamed;

import android.os.Build;

/**
 * The Android SDK level the code runs on.
 */
public final class BuildInfo {
    public static final Integer sdkVersion = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
