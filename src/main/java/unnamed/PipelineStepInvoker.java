/*
 * Binds a pipeline run to fixed arguments: each call with a Request and an Integer runs
 * PipelineRunner.run with the six stored objects, the request and the adjusted flags, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PipelineStepInvoker implements Function2 {

    public final Pipeline pipeline;
    public final Source source;
    public final Sink sink;
    public final Scheduler scheduler;
    public final r2 context;
    public final Callback handler;
    public final int flags;

    public PipelineStepInvoker(Pipeline pipeline, Source source, Sink sink, Scheduler scheduler, r2 context, Callback handler, int flags) {
        this.pipeline = pipeline;
        this.source = source;
        this.sink = sink;
        this.scheduler = scheduler;
        this.context = context;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Either cast throws ClassCastException on a wrong type, and a null second argument throws
        // NullPointerException; the Integer's value is otherwise unused.
        Request request = (Request)p1;
        ((Integer)p2).getClass();
        // Bit 1 is always added to the stored flags before updateChangedFlags; for example, stored
        // flags of 4 are passed as 5.
        PipelineRunner.run(pipeline, source, sink, scheduler, context, handler, request, FlagUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
