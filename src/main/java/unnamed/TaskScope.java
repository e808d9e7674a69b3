package unnamed;

/**
 * A scope that coroutines are started in, with its context.
 */
public interface TaskScope {
    ExecutionContext getScopeContext();
}
