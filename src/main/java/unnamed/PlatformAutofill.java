package unnamed;

/**
 * The owner of an AutofillFocusListener: a NodeSet that holds the platform AutofillManager
 * (autofillManager) and reports node visibility to it (notifyNode).
 */
public final class PlatformAutofill extends NodeSet {
}
