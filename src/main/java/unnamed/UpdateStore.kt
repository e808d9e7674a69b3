/*
 * Holds one MutableStateFlow of UpdateInfo that screens observe and change, plus a scope on
 * background threads for the update work.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The update state shared by the application's screens, and the scope its checks and downloads
 * run in (it lives as long as the application).
 */
class UpdateStore(initial: UpdateInfo) {
    /**
     * With SupervisorJob, a failed check or download does not cancel the scope or its other jobs;
     * Dispatchers.Default runs that work off the main thread.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField val state: MutableStateFlow<UpdateInfo> = MutableStateFlow(initial)
}
