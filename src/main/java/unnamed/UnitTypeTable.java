/*
 * The entries are 0, 1L shifted left 32 and 2L shifted left 32, so the type bits sit above the low
 * 32 bits.
 */
package unnamed;

/**
 * The unit types a packed text unit can carry (ComposeHelpers.packValue), by their type bits:
 * unspecified, sp and em.
 */
public final class UnitTypeTable {
    public static final long[] types = {0L, 4294967296L, 8589934592L};

    private UnitTypeTable() {
    }
}
