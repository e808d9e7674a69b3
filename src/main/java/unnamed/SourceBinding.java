/*
 * An immutable triple that links a cache, the state source it reads and a role byte, all fixed at
 * construction.
 */
package unnamed;

/**
 * Binds a LocaleCache to the StateSource it reads (kind 10); kind records the role.
 */
public final class SourceBinding {
    public final LocaleCache cache;
    public final StateSource source;
    public final byte kind;

    public SourceBinding(LocaleCache cache, StateSource source, byte kind) {
        this.cache = cache;
        this.source = source;
        this.kind = kind;
    }
}
