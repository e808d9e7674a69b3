/*
 * Callbacks for a compressed-profile event, and for a result code together with its error.
 */
package unnamed;

/** Receives the profile installer's diagnostics and results (library code). */
public interface DiagnosticsListener {
    void logCompressedProfile();

    void logResult(int code, Object error);
}
