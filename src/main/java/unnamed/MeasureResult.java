package unnamed;

/**
 * The result of measuring a layout (MeasureScope.layout makes it).
 */
public interface MeasureResult {
}
