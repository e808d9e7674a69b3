package unnamed;

/** Stands in for Compose: the Modifier companion, as ReceiverCalibrationLambda and z1 name it. */
public final class tj0 extends EmptyModifier {
    public static final tj0 a = new tj0();

    private tj0() {
    }
}
