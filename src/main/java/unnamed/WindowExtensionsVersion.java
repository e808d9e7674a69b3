/*
 * Reads the vendor API level from the window extensions provider. It returns 0 when the extension
 * classes are missing, when the implementation is a stub throwing UnsupportedOperationException,
 * or when it throws NullPointerException.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensions;
import androidx.window.extensions.WindowExtensionsProvider;

import kotlin.jvm.internal.Reflection;

public abstract class WindowExtensionsVersion {

    public static final String TAG;

    public static int getExtensionVersion() {
        LogLevel level = LogLevel.LOG;
        // Debug messages are logged only when the configured level equals LogLevel.LOG, read once
        // on entry.
        LogLevel currentLevel = LogLevelConfig.level;

        try {
            WindowExtensions provider = WindowExtensionsProvider.getWindowExtensions();
            return provider.getVendorApiLevel();
        } catch (NoClassDefFoundError classNotFound) {
            if (currentLevel == level) {
                Log.d(TAG, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException unsupported) {
            if (currentLevel == level) {
                Log.d(TAG, "Stub Extension");
            }
        } catch (NullPointerException ignored) {
            if (currentLevel == level) {
                Log.d(TAG, "Error with Extension implementation");
            }
        }

        return 0;
    }

    static {
        // TAG is this class's simple name, obtained through its KClass.
        TAG = Reflection.getOrCreateKotlinClass(WindowExtensionsVersion.class).getSimpleName();
    }
}
