/*
 * Runs once per launch. The service is started first, then the job suspends in collect on the
 * controller's events until the flow ends or the scope is cancelled. Events other than Finish are
 * read and dropped.
 */
package unnamed

import com.briroria.pixel.projector.MainActivity
import com.briroria.pixel.projector.receiver.ProjectorReceiverService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's start job (kind 1, the only kind), launched in its lifecycleScope: starts the
 * receiver service (which starts the server), then carries out the calibration controller's
 * events until the activity ends. Finish closes the activity; the other events need nothing
 * from it. continuation is the launched lambda's completion slot, null when it is made.
 */
class MainJob(
    @JvmField val activity: MainActivity,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProjectorReceiverService.start(activity)
        activity.viewModel.eventFlow.collect { event ->
            if (event == CalibrationEvent.Finish) {
                activity.finish()
            }
        }
    }
}
