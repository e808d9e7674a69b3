/*
 * Acts as a two-argument suspend lambda that collects owner.stream with a RequestCollector built
 * from request and kind. Invoking it creates a fresh copy bound to the given continuation and runs
 * that copy, so the original can be handed out as a reusable block. The copy's first invokeSuspend
 * call sets started, begins collection and returns COROUTINE_SUSPENDED. When collection later
 * resumes it, a failure is rethrown and Unit is returned otherwise. Kinds 0 and 1 differ only in
 * the second argument passed to the collector.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/** Collects the owner's stream with a collector for [request]; [kind] picks the collector variant. */
class ReceiverCalibrationContinuation(
    @JvmField val owner: Tx,
    @JvmField val request: CalibrationRequest,
    continuation: Continuation<*>,
    @JvmField val kind: Byte,
) : BaseSuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * Marks that collection has begun, so the next invokeSuspend call takes the completion path
     * instead of starting a second collection.
     */
    @JvmField
    var started: Boolean = false

    /**
     * The scope is passed to create but not stored, and the fresh copy runs from its initial
     * state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Any?>
        return when (kind.toInt()) {
            0 -> (create(scope, continuation) as ReceiverCalibrationContinuation).invokeSuspend(unit)
            else -> (create(scope, continuation) as ReceiverCalibrationContinuation).invokeSuspend(unit)
        }
    }

    /**
     * Any kind other than 0 becomes 1 in the copy.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> {
                ReceiverCalibrationContinuation(owner, request, continuation, 0)
            }
            else -> {
                ReceiverCalibrationContinuation(owner, request, continuation, 1)
            }
        }
    }

    /**
     * The real SuspendLambda entry: a failure result is rethrown here (as each branch below would do
     * first), a value goes on to invokeSuspend(Any?).
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow())

    /**
     * On resume, a failed result is rethrown through throwOnFailure instead of returning Unit.
     */
    @JvmName("invokeSuspendValue")
    fun invokeSuspend(value: Any?): Any? {
        var result: Any? = null
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                        result = unit
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val stream = owner.stream
                    val collector = RequestCollector(request, 0)
                    // started is set before collect, so a resume that arrives through collect
                    // reaches the completion branch.
                    this.started = true
                    EventStream.collect(stream, collector, this)
                    result = suspended
                }
                return result
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                        result = unit
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val stream = owner.stream
                    val collector = RequestCollector(request, 1)
                    this.started = true
                    EventStream.collect(stream, collector, this)
                    result = suspended
                }
                return result
            }
        }
    }
}
