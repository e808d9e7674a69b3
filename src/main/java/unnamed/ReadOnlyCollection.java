package unnamed;

import java.util.AbstractCollection;

/**
 * Base of read-only collections: the size is count(), and adding is not supported.
 */
public abstract class ReadOnlyCollection extends AbstractCollection {
    public abstract int count();

    @Override
    public int size() {
        return count();
    }
}
