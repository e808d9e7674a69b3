package unnamed;

/** Stands in for Compose: InlineClassHelperKt.throwIllegalArgumentException. */
public final class LayoutErrors {
    private LayoutErrors() {
    }

    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }
}
