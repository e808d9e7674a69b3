package unnamed;

/** Stands in for Compose: AnnotatedString (plain text here), as ReceiverCalibrationLambda names it. */
public class b9 {
    final String text;

    public b9(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
