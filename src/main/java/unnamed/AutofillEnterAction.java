/*
 * Immutable pair of the listener to notify and the semantics id of its node, both fixed at
 * construction.
 */
package unnamed;

/**
 * The action stored for a node that may report an autofill entry once it has bounds.
 */
public final class AutofillEnterAction {
    public final AutofillFocusListener listener;
    public final int semanticsId;

    public AutofillEnterAction(AutofillFocusListener listener, int semanticsId) {
        this.listener = listener;
        this.semanticsId = semanticsId;
    }
}
