package unnamed;

/**
 * An argument PipelineStepInvoker stores and passes on to PipelineRunner.run.
 */
public interface Callback {
}
