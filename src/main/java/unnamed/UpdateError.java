/*
 * Seven failure kinds in a fixed order. The dialog picks its messages by ordinal, so inserting or
 * reordering constants changes which message appears.
 */
package unnamed;

/**
 * Why the last update step failed. The update dialog maps ordinals 0..5 to their messages and shows
 * the projection message for ProjectionActive (6).
 */
public enum UpdateError {
    CheckFailed,
    DownloadFailed,
    VerifyFailed,
    Permission,
    InstallerUnavailable,
    InstallerReturned,
    ProjectionActive
}
