package unnamed;

/**
 * Holds the platform AutofillManager (autofillManager, from NodeSet, which LocaleCache.onReuse
 * names this type by and whose notifyNode reports node visibility to it).
 */
public final class PlatformAutofill extends NodeSet {
}
