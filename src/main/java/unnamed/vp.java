package unnamed;

/**
 * The value z00 creates for itself.
 */
public final class vp {
}
