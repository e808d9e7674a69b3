package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspending block with a receiver: invoke(receiver, continuation).
 */
public interface SuspendBlock extends Function2 {
}
