package unnamed;

/**
 * The global snapshot (fe1.a).
 */
public final class x71 {
}
