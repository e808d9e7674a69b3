/*
 * Builds size modifiers by chaining a Modifier.Size onto the given modifier, with NaN for any axis
 * left unset.
 */
package unnamed;

/** Stands in for Compose: fillMaxWidth, fillMaxSize, size, width, height (dp). */
public final class SizeModifiers {
    public static final FillModifier fillMaxWidth = new FillModifier(true, false);
    public static final FillModifier fillMaxSize = new FillModifier(true, true);

    private SizeModifiers() {
    }

    public static Modifier size(Modifier modifier, float size) {
        return Modifier.with(modifier, new Modifier.Size(size, size));
    }

    public static Modifier width(Modifier modifier, float width) {
        return Modifier.with(modifier, new Modifier.Size(width, Float.NaN));
    }

    public static Modifier height(Modifier modifier, float height) {
        return Modifier.with(modifier, new Modifier.Size(Float.NaN, height));
    }
}
