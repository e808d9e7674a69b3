package unnamed;

/**
 * A source object passed along by PipelineStepInvoker.
 */
public interface Source {
    /** Makes the source ready before an action runs on it. */
    void prepare();
}
