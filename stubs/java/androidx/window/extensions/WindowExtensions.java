/*
 * Lacks the library's component getters.
 */
package androidx.window.extensions;

/**
 * Stands in for the device's window extensions module (androidx.window.extensions), which the
 * system image provides on devices that have it: the extensions object and its API level.
 */
public interface WindowExtensions {
    int getVendorApiLevel();
}
