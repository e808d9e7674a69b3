/*
 * One process-wide instance, cache, holds the pair, and both fields stay null until the first list
 * is stored.
 */
package unnamed;

/**
 * The last LocaleList seen and the LocaleGroup made from it, guarded by lock
 * (ComposeHelpers.currentLocales).
 */
public final class LocaleCacheHolder {
    public static final LocaleCacheHolder cache = new LocaleCacheHolder();

    public final Object lock = new SyncLock();
    public Object lastList;
    public Object lastGroup;
}
