/*
 * A mutable pair of density and layout direction; both stay null until something assigns them.
 */
package unnamed;

/**
 * The density and layout direction drawing uses.
 */
public final class DrawState {
    public Density density;
    public LayoutDirection layoutDirection;
}
