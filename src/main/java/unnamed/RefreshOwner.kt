/*
 * Drives the update dialog from one MutableStateFlow shared with UpdateStore. Dialog actions
 * arrive through Callbacks. download runs on the store's scope on the IO dispatcher and writes,
 * verifies and then stores the package in pending. install and the exit path only queue events.
 * deliverEvents, run in the activity, consumes them in order, so nothing reaches the installer
 * until an activity is collecting. Installer results return through onInstallResult.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import com.briroria.pixel.projector.receiver.ProjectorReceiverService
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The update feature behind the update dialog: checks (host events, one at a time), the download
 * into app storage with its size and SHA-256 check, and the install and exit requests it queues for
 * the activity. Made once per application (ProjectorSession); it checks once when made.
 */
class RefreshOwner(@JvmField val host: ProjectorSession) : Callbacks {
    @JvmField val source: UpdateStore = host.store
    /**
     * This is the store's own flow, so every update here is seen by whoever observes the store.
     */
    @JvmField val state: MutableStateFlow<UpdateInfo> = source.state

    /** The verified package waiting to be installed. */
    @Volatile @JvmField var pending: File? = null
    /**
     * The buffer holds events queued while no activity is collecting. trySend's result is ignored.
     */
    @JvmField val queue = Channel<UpdateEvent>(Channel.BUFFERED)
    /**
     * At most one download is tracked, and a new download cancels the last one.
     */
    private var download: Job? = null

    init {
        // A null versionName is shown as an empty string.
        val info = FetchAction.packageInfo(host.application)
        state.update {
            it.copy(currentVersion = info.versionName ?: "", currentBuild = FetchAction.currentBuild(host.application))
        }
        // This keeps projectionActive true while the receiver's projection has a current snapshot.
        // install checks it.
        source.scope.launch {
            host.receiver.uiState.collect { ui ->
                state.update { it.copy(projectionActive = ui.projection?.currentSnapshot() != null) }
            }
        }
        source.scope.launch { StateRefresher(0, this@RefreshOwner).run() }
        // The first check is requested only after the current version is in the state.
        check()
    }

    override fun check() {
        // This never suspends. The request is queued for the host, and trySend's result is
        // ignored.
        host.checks.trySend(Unit)
    }

    override fun download() {
        // Without a known release, nothing happens.
        val release = state.value.release ?: return
        download?.cancel()
        // Progress and any earlier error are reset before the new job starts.
        state.update { it.copy(status = UpdateState.Downloading, downloadProgress = 0, error = null) }
        download = source.scope.launch(Dispatchers.IO) {
            val folder = UpdateFileProvider.folder(host.application)
            val file = File(folder, "update.apk")
            try {
                folder.mkdirs()
                val connection = FetchAction.open(release.url ?: throw IOException("No package url"))
                try {
                    // The declared size wins over Content-Length. If both are unknown (-1), total
                    // is not positive and no progress is published.
                    val total = release.sizeBytes ?: connection.contentLengthLong
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                // ensureActive makes cancelDownload take effect between reads by
                                // throwing CancellationException, which the handler below catches.
                                ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    // Example: 4 000 000 of 10 000 000 bytes gives 40. If more
                                    // bytes arrive than declared, the value is capped at 100.
                                    val percent = (done * 100 / total).toInt().coerceAtMost(100)
                                    state.update { it.copy(downloadProgress = percent) }
                                }
                            }
                        }
                    }
                } finally {
                    // The connection is released whether the copy finishes, fails or is cancelled.
                    connection.disconnect()
                }
                state.update { it.copy(status = UpdateState.Verifying) }
                // On a mismatch the file is deleted and the state returns to Available with
                // VerifyFailed, so download can be tried again.
                if (!verify(release, file)) {
                    file.delete()
                    state.update { it.copy(status = UpdateState.Available, error = UpdateError.VerifyFailed) }
                    return@launch
                }
                // pending is set before Ready is published, so an install started from the Ready
                // state finds the file.
                pending = file
                state.update { it.copy(status = UpdateState.Ready, downloadProgress = 100) }
            } catch (e: CancellationException) {
                // Cancelling deletes the partial file and reports no error. The exception is
                // rethrown so the job ends as cancelled.
                file.delete()
                state.update { it.copy(status = UpdateState.Available, downloadProgress = 0) }
                throw e
            } catch (e: Exception) {
                // Any other failure, including the missing-url IOException, deletes the file and
                // reports DownloadFailed.
                file.delete()
                state.update { it.copy(status = UpdateState.Available, error = UpdateError.DownloadFailed) }
            }
        }
    }

    override fun cancelDownload() {
        download?.cancel()
    }

    override fun install() {
        // If no verified file exists, nothing happens.
        val file = pending ?: return
        // Installing is refused while a projection is running, and an error is shown instead.
        if (state.value.projectionActive) {
            state.update { it.copy(error = UpdateError.ProjectionActive) }
            return
        }
        state.update { it.copy(error = null) }
        // The event waits in the queue until deliverEvents hands it to the activity.
        queue.trySend(InstallEvent(file))
    }

    override fun close(exitReceiver: Boolean) {
        state.update { it.copy(active = false) }
        if (exitReceiver) {
            // Only a close with exitReceiver set launches StateRefresher kind 2. A plain close
            // just marks the dialog inactive.
            source.scope.launch { StateRefresher(2, this@RefreshOwner).run() }
        }
    }

    /** Runs the queued events in the activity: the system installer through launcher, or leaving the receiver. */
    suspend fun deliverEvents(activity: Activity, launcher: LocaleCache) {
        // Iterating the channel suspends between events and handles them one at a time, in the
        // order they were queued.
        for (event in queue) {
            when (event) {
                is InstallEvent -> startInstaller(activity, launcher, event.file)
                is IdleEvent -> {
                    // The receiver service is stopped before the activity finishes.
                    activity.stopService(Intent(activity, ProjectorReceiverService::class.java))
                    activity.finish()
                }
            }
        }
    }

    private fun startInstaller(activity: Activity, launcher: LocaleCache, file: File) {
        // From Android O on, the user must allow this app to install packages. Without that
        // permission the installer is not launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
            state.update { it.copy(error = UpdateError.Permission) }
            return
        }
        @Suppress("DEPRECATION")
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            .setDataAndType(UpdateFileProvider.uriFor(activity, file), UpdateFileProvider.PACKAGE_TYPE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_RETURN_RESULT, true)
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            state.update { it.copy(error = UpdateError.InstallerUnavailable) }
        }
    }

    /** The installer's answer (intentLauncher's result): anything but RESULT_OK means it did not finish. */
    fun onInstallResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            // Any code other than RESULT_OK sets InstallerReturned. RESULT_OK changes nothing.
            state.update { it.copy(error = UpdateError.InstallerReturned) }
        }
    }

    private fun verify(release: ReleaseInfo, file: File): Boolean {
        val size = release.sizeBytes
        // The size check is cheap and runs first. Without a declared size it is skipped.
        if (size != null && file.length() != size) return false
        // Without a digest, the size check alone decides.
        val digest = release.digest ?: return true
        val sha = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                sha.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lower-case hex digits, 64 characters in all. The comparison
        // ignores case, so an upper-case digest also matches.
        return sha.digest().joinToString("") { "%02x".format(it) }.equals(digest, ignoreCase = true)
    }
}
