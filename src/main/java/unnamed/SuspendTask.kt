/*
 * Runs as the block MainActivity launches. invoke reads the update store from the activity's
 * StateViewModel and suspends in deliverEvents with the activity and its intent launcher, so
 * update events are handled only while this coroutine is alive.
 */
package unnamed

import com.briroria.pixel.projector.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's update job (kind 8, the only kind), launched in its lifecycleScope: carries out
 * the update feature's events (the installer through intentLauncher, leaving the receiver) until
 * the activity ends. continuation is the launched lambda's completion slot, null when it is made.
 */
class SuspendTask(
    @JvmField val activity: MainActivity,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; cancelling the launching scope cancels the deliverEvents
     * call running inside it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.stateViewModel.store.deliverEvents(activity, activity.intentLauncher)
    }
}
