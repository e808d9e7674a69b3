package unnamed;

import android.app.Activity;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The activity base MainActivity extends: an Activity that owns view models and gives the default
 * creation extras (ComposeHelpers.getExtrasFor).
 */
public abstract class ComponentActivityBase extends Activity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
}
