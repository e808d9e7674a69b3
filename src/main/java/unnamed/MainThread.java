/*
 * Reads the main looper's thread id once, when the class is first initialised.
 */
package unnamed;

import android.os.Looper;

/**
 * The id of the main thread.
 */
public final class MainThread {
    public static final long id = Looper.getMainLooper().getThread().getId();

    private MainThread() {
    }
}
