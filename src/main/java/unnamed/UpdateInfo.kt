package unnamed

/**
 * What the update dialog shows: the installed version, the release found by the last check, the
 * state of check/download/install and the last error. [active] is true while the dialog is up.
 */
data class UpdateInfo(
    @JvmField val active: Boolean = false,
    @JvmField val currentVersion: String = "",
    @JvmField val currentBuild: Long = 0L,
    @JvmField val status: UpdateState = UpdateState.Idle,
    @JvmField val release: ReleaseInfo? = null,
    @JvmField val error: UpdateError? = null,
    @JvmField val hasChecked: Boolean = false,
    @JvmField val updateFound: Boolean = false,
    @JvmField val count: Int = 0,
    @JvmField val projectionActive: Boolean = false,
    /** Download progress in percent (0..100). */
    @JvmField val downloadProgress: Int = 0,
) {
    /** No check is offered while a check, download or verification is running. */
    fun hidesCheckAction(): Boolean =
        status == UpdateState.Checking || status == UpdateState.Downloading || status == UpdateState.Verifying

    /** A required release that is not installed makes "close" leave the receiver. */
    fun exitsReceiver(): Boolean = release?.forced == true
}
