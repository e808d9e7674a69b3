package unnamed;

/**
 * What p8.createController returns; ProjectorSessionController is one (through VectorizedAnimation).
 */
public interface Controller {
}
