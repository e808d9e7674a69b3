package unnamed;

/**
 * The flow whose collection an AbortFlowException stops.
 */
public interface FlowOwner {
}
