/*
 * Immutable calibration action that holds one float scale, with value equality.
 */
package unnamed;

public final class SetCellFillScale implements CalibrationAction {
    public final float scale;
    public SetCellFillScale(float scale) {
        this.scale = scale;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetCellFillScale)) return false;
        SetCellFillScale other = (SetCellFillScale) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal objects hash the same.
        if (Float.compare(scale, other.scale) != 0) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        return Float.hashCode(scale);
    }
    @Override
    public final String toString() {
        return "SetCellFillScale(value=" + scale + ")";
    }
}
