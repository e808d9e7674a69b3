/*
 * Disposes what a handle holds, with a release flag supplied by the caller.
 */
package unnamed;

/**
 * Releases what a handle holds (VariantHolder.disposeInternal).
 */
public interface Disposer {
    void dispose(boolean release);
}
