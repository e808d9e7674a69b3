package unnamed;

/**
 * A Measurable under the name SizeMeasurePolicy uses.
 */
public interface StateReadable extends Measurable {
}
