/*
 * Value wrapper whose equality and hash follow its features alone, so two reports of equal
 * features compare equal; null features compare through Objects.equals and hash to 0.
 */
package unnamed;

/**
 * The window layout reported to an activity's listeners (LocaleCache kind 13); equal values are
 * not reported twice.
 */
public final class LayoutInfo {
    public final Object features;

    public LayoutInfo(Object features) {
        this.features = features;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutInfo && java.util.Objects.equals(this.features, ((LayoutInfo) other).features);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.features);
    }
}
