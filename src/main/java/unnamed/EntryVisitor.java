/*
 * One callback per entry, which receives the entry's key and an untyped properties object.
 */
package unnamed;

/**
 * Visits entries one by one (TargetMatcher).
 */
public interface EntryVisitor {
    void onEvent(EntryKey flags, Object properties);
}
