package unnamed;

/**
 * What AnimationSpec.vectorize returns; ProjectorSessionController is one (through VectorizedAnimation).
 */
public interface Controller {
}
