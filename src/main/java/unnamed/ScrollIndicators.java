/*
 * Adds nothing to the modifier chain: withScrollbar hands back the same Modifier instance, so
 * wrapping a modifier with it leaves the chain unchanged.
 */
package unnamed;

/**
 * A scrollbar for a scrolling column. On the stand-in the ScrollView that verticalScroll makes
 * draws its own scrollbar, so the modifier is returned as it is.
 */
public final class ScrollIndicators {
    private ScrollIndicators() {
    }

    public static Modifier withScrollbar(Modifier modifier, ScrollState state, Composer composer, int changed) {
        return modifier;
    }
}
