/*
 * Pairs a DelegateTarget with a byte kind, both fixed at construction, for code that receives it
 * as a Delegate.
 */
package unnamed;

/** A delegate bound to its target; kind says which (library code). */
public final class TargetDelegate implements Delegate {
    public final DelegateTarget target;
    public final byte kind;

    public TargetDelegate(DelegateTarget target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
