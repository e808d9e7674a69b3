/*
 * At class load, picks the platform implementation: legacy when the known SDK is below API 34,
 * modern otherwise or when the SDK is unknown.
 */
package unnamed;

import android.os.Build;

public abstract class PlatformLayer {
    public static final ThreadRandomBase impl;

    static {
        Integer sdkVersion = BuildInfo.sdkVersion;
        impl = sdkVersion != null && sdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new LegacyPlatformImpl() : new ModernPlatformImpl();
    }

    public PlatformLayer() {}

    public PlatformLayer(int i) {}
}
