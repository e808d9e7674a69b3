package unnamed;

/** Collected hits of a hit test (library code). */
public final class HitResults {
}
