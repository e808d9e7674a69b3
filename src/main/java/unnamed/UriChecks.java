/*
 * A Uri passes only when getScheme is non-null, so a relative Uri such as a bare path fails.
 */
package unnamed;

import android.net.Uri;

/** Uri checks (library code). */
public final class UriChecks {
    private UriChecks() {
    }

    /** A Uri is taken when it names a scheme. */
    public static boolean isSupported(Uri uri) {
        return uri.getScheme() != null;
    }
}
