/*
 * ordinal returns its argument unchanged, so a kind already equals its switch position.
 */
package unnamed;

/** The switch position of a name kind: 0 a host name, 1 a service name (library code). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int kind) {
        return kind;
    }
}
