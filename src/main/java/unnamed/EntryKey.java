package unnamed;

/**
 * The key of a visited entry.
 */
public final class EntryKey {
}
