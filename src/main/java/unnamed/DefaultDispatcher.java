/*
 * An immutable pair of a DispatcherSource and a byte kind that together identify a dispatcher.
 */
package unnamed;

/**
 * A dispatcher made from a source and a kind.
 */
public final class DefaultDispatcher {
    public final DispatcherSource source;
    public final byte kind;

    public DefaultDispatcher(DispatcherSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
