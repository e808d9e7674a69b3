/*
 * Four passes, the lookahead ones first and each measure before its place.
 */
package unnamed;

/**
 * The pass a node is queued for (LocaleCache.dispatchByPhase): measure or place, each in the
 * lookahead pass or the main pass.
 */
public enum UpdatePhase {
    LookaheadMeasure,
    LookaheadPlace,
    Measure,
    Place
}
