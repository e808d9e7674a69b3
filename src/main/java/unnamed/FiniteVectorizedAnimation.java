package unnamed;

/**
 * A VectorizedAnimation that ends after getDurationNanos (Compose's VectorizedFiniteAnimationSpec).
 */
public interface FiniteVectorizedAnimation extends VectorizedAnimation {
}
