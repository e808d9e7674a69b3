package unnamed;

/**
 * Reads packed constraints oriented by sc0.d: g is the cross-axis maximum (stand-in in stubs).
 */
public final class gm {
    private gm() {
    }

    public static int g(long orientedConstraints) {
        return ConstraintsReader.maxHeight(orientedConstraints);
    }
}
