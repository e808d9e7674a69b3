package unnamed;

/**
 * Stands in for Compose: the FontWeight companion's constants, as ProjectorUiSizes names them:
 * headlines SemiBold (600), labels Medium (500).
 */
public final class TextWeight {
    public static final FontWeight HEADLINE_WEIGHT = FontWeight.j;
    public static final FontWeight LABEL_WEIGHT = FontWeight.i;

    private TextWeight() {
    }
}
