/*
 * Adapts a CalibrationRequest into a FlowCollector, so a flow can be collected straight into the
 * request.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector made for a request: each value collected goes to the request. kind is the variant
 * (0 or 1) of the ReceiverCalibrationContinuation that made it.
 */
public final class RequestCollector implements FlowCollector {
    public final CalibrationRequest request;
    public final int kind;

    public RequestCollector(CalibrationRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The result or suspension marker of request.emit is returned unchanged, and kind plays no
        // part in forwarding.
        return this.request.emit(value, continuation);
    }
}
