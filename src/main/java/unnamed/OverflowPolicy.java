package unnamed;

/**
 * What a buffered flow does when its buffer is full, in the order of
 * kotlinx.coroutines.channels.BufferOverflow.
 */
public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
