/*
 * A SparseArray keyed by the int semantics id, starting empty and holding untyped callback
 * objects.
 */
package unnamed;

import android.util.SparseArray;

/**
 * Actions to run when a node gets focus, by semantics id.
 */
public final class FocusTracker {
    public final SparseArray<Object> nodeCallbacks = new SparseArray<>();
}
