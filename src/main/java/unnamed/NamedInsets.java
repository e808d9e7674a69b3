/*
 * Pairs an InsetValues with a name, both final and set only in the constructor.
 */
package unnamed;

/**
 * Insets under a name (ComposeHelpers.namedInsets).
 */
public final class NamedInsets {
    public final InsetValues insets;
    public final String name;

    public NamedInsets(InsetValues insets, String name) {
        this.insets = insets;
        this.name = name;
    }
}
