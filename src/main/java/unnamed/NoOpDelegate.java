package unnamed;

/** A delegate that does nothing (library code). */
public final class NoOpDelegate implements Delegate {
}
