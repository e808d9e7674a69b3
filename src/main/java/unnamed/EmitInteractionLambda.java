/*
 * A suspend lambda that emits one stored interaction into the node's interaction source, which it
 * casts to a FlowCollector. invoke builds a fresh copy through create and starts it, and
 * invokeSuspend is the state machine that the coroutine resumes. kind is copied unchanged into
 * each new copy.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emits an interaction on a node's interaction source (library code): kind 0 one of its pending
 * interactions, 1 its current one.
 */
public final class EmitInteractionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InteractionNode node;
    public final Interaction element;
    public final byte kind;
    /**
     * The state machine's position: 0 before emitting, and 1 once the emit call has started.
     */
    public int label;

    public EmitInteractionLambda(InteractionNode node, Interaction element, Continuation continuation, byte kind) {
        super(2, continuation);
        this.node = node;
        this.element = element;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets a fresh copy whose label starts at 0, so the same lambda can be launched
        // more than once.
        return ((EmitInteractionLambda) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmitInteractionLambda(node, element, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Label 0 is the first run; a later resumption skips to the end and only rethrows a failed
        // result.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object done = ((FlowCollector) node.interactionSource).emit(element, this);
            // If emit suspended, the marker is passed upward so the caller waits, and resumption
            // re-enters with label 1.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
            return kotlin.Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}
