/*
 * Declares one method returning the Bundle to be stored for a registered key.
 */
package unnamed;

import android.os.Bundle;

/**
 * Gives the state to save under its key (androidx.savedstate's
 * SavedStateRegistry.SavedStateProvider).
 */
public interface SavedStateProvider {
    Bundle saveState();
}
