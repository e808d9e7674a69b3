package unnamed;

/**
 * Holds d, constraints seen along an orientation's main axis.
 */
public abstract class sc0 {
}
