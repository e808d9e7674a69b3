/*
 * Carries no state or behaviour; only its class and public constructor are used.
 */
package unnamed;

/**
 * The class VariantHolder.enableAutoRecreate registers for recreation; it needs a no-argument
 * constructor.
 */
public final class AutoRecreated {
    public AutoRecreated() {
    }
}
