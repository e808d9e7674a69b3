package unnamed;

/**
 * A DrawCanvas made to draw into another Android canvas (EdgeEffectDrawer records into one).
 */
public final class CanvasDrawScope extends DrawCanvas {
}
