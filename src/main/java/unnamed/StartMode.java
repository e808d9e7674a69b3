package unnamed;

/**
 * How a coroutine is started, in the order of kotlinx.coroutines.CoroutineStart.
 */
public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
