package androidx.window.extensions;

/**
 * Stands in for the device's window extensions module (androidx.window.extensions), which the
 * system image provides on devices that have it. This host has none, so asking for the extensions
 * fails the way the published compile-time stub does.
 */
public final class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    /**
     * Always throws; a device's extensions module returns its extensions here.
     */
    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Stub, replace with implementation.");
    }
}
