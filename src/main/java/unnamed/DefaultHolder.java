/*
 * Pairs a shared IntState default holding 0 with a per-instance kind byte fixed at construction.
 */
package unnamed;

public class DefaultHolder {
    public static final IntState DEFAULT_INSTANCE = new IntState(0);

    /** Which role the holder plays (LocaleCache builds kind 29). */
    public final byte kind;

    public DefaultHolder(byte kind) {
        this.kind = kind;
    }
}
