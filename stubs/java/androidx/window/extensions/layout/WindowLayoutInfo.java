package androidx.window.extensions.layout;

import java.util.List;

/**
 * Stands in for the device's window extensions module (androidx.window.extensions): one window
 * layout, as its list of display features.
 */
public final class WindowLayoutInfo {
    /**
     * Drops the list, which the library keeps.
     */
    public WindowLayoutInfo(List displayFeatures) {
    }
}
