package unnamed;

/**
 * Stands in for Compose: TextUnit. packedValue holds the unit type in the high 32 bits (sp: 1) and the
 * float bits of the value in the low 32 (ComposeHelpers.spFromInt).
 */
public final class TextUnit {
    public final long packedValue;

    public TextUnit(long packed) {
        this.packedValue = packed;
    }

    /** The value of a packed TextUnit (0 when unspecified). */
    static float getValue(long packed) {
        return packed == 0L ? 0.0F : Float.intBitsToFloat((int) packed);
    }
}
