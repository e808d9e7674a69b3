package unnamed;

/**
 * The kind of a serial descriptor.
 */
public abstract class sc0 {

    /**
     * Constraints as seen along the orientation's main axis: for Vertical the width and height
     * bounds swap places (stand-in in stubs; ComposeHelpers.orientedConstraints does the same).
     */
    public static long d(long constraints, le0 orientation) {
        if (orientation == le0.Horizontal) {
            return constraints;
        }
        return ConstraintsFactory.create(ConstraintsReader.minHeight(constraints), ConstraintsReader.maxHeight(constraints),
                ConstraintsReader.minWidth(constraints), ConstraintsReader.maxWidth(constraints));
    }
}
