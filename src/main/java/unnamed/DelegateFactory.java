/*
 * Creates a Delegate for the DelegateTarget it is given.
 */
package unnamed;

/** Makes a delegate for a target (library code). */
public interface DelegateFactory {
    Delegate createDelegate(DelegateTarget target);
}
