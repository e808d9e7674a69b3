package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Takes the values a RequestCollector receives from the collected stream.
 */
public interface CalibrationRequest extends FlowCollector {
}
