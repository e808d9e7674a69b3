/*
 * Static run takes a pipeline, source, sink, scheduler, context, handler, request and flags; its
 * body is empty, so every call returns with no effect.
 */
package unnamed;

/**
 * The composable step that PipelineStepInvoker re-runs. A stand-in with an empty body.
 */
public final class PipelineRunner {
    private PipelineRunner() {
    }

    public static void run(Pipeline pipeline, Source source, Sink sink, Scheduler scheduler, r2 context, Callback handler, Request request, int flags) {
    }
}
