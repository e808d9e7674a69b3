package unnamed;

/**
 * Stands in for Compose: PersistentCompositionLocalMap, the current composition locals as a node
 * is given them. The stand-in reads locals from its host (Composer.consume), so this carries
 * nothing.
 */
public final class PersistentCompositionLocalMap implements CompositionLocalMap {
    PersistentCompositionLocalMap() {
    }
}
