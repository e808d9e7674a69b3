/*
 * Holds the given raw list by reference, without copying it.
 */
package unnamed;

import java.util.List;

/**
 * A list of items, some of which may be Tagged.
 */
public final class ItemsHolder {
    public final List items;

    public ItemsHolder(List items) {
        this.items = items;
    }
}
