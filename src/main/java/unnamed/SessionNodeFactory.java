/*
 * Modifier element that creates a SessionNodeImpl bound to a FocusKey and, on update, rebinds an
 * existing node to the current key. Its equality and hash depend only on that key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class SessionNodeFactory extends ModifierNodeElement {
    public final FocusKey key;

    public SessionNodeFactory(FocusKey key) {
        this.key = key;
    }

    @Override
    public final Node create() {
        return new SessionNodeImpl(key, 1, null);
    }

    /**
     * Assumes the node came from create; any other Node type throws ClassCastException.
     */
    @Override
    public final void update(Node node) {
        ((SessionNodeImpl) node).setKey(key);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionNodeFactory)) {
            return false;
        }
        FocusKey otherKey = ((SessionNodeFactory) o).key;
        if (!Intrinsics.areEqual(this.key, otherKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FocusKey key = this.key;
        // A null key hashes to 0, matching equals, which treats two null keys as equal.
        if (key != null) {
            return key.hashCode();
        }
        return 0;
    }
}
