package unnamed;

/**
 * One of the option groups an OptionsHolder keeps (LocaleCache kind 4).
 */
public final class SecondaryOptions {
}
