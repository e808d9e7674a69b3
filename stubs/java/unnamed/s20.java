package unnamed;

/**
 * Stands in for Compose: the Composer as ReceiverCalibrationLambda names it (O = shouldExecute,
 * R = skipToGroupEnd).
 */
public interface s20 {
    boolean O(int parametersChanged, boolean mayNotSkip);

    void R();
}
