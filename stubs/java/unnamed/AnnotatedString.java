package unnamed;

/** Stands in for Compose: AnnotatedString (plain text here). */
public final class AnnotatedString {
    final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
