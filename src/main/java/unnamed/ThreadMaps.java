/*
 * A shared map with no entries, from which withEntry builds larger maps.
 */
package unnamed;

/**
 * The empty ThreadMap.
 */
public final class ThreadMaps {
    public static final ThreadMap EMPTY = new ThreadMap(new long[0], new Object[0]);

    private ThreadMaps() {
    }
}
