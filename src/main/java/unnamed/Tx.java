/*
 * Exposes the Flow that a calibration continuation collects, typed raw, without an element type.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Owner of the stream a ReceiverCalibrationContinuation collects.
 */
public interface Tx {
    Flow getStream();
}
