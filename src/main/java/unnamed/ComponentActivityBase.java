/*
 * Gives the activity its own result routing and lifetimes. registerLauncher records a request
 * code, key, contract and handler; a launch asks for a permission or starts an activity with that
 * code; the matching callback hands the answer to the handler. View models live in a StoreHolder
 * that is passed over configuration changes as the non-configuration instance. The coroutine scope
 * is cancelled on every destroy, while both stores are cleared only when the activity is not being
 * recreated.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The activity base MainActivity extends (androidx ComponentActivity's part of it): an Activity
 * that owns view models and gives the default creation extras (ComposeHelpers.getExtrasFor),
 * registers activity-result launchers, and has a coroutine scope for its lifetime. Its models
 * live in getModelStore() and outlive a configuration change; both stores are cleared when the
 * activity is destroyed for good.
 */
public abstract class ComponentActivityBase extends Activity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final LauncherRegistry launchers = new LauncherRegistry();
    private StoreHolder modelStore;
    private ViewModelStore viewModelStore;
    private CoroutineScope lifecycleScope;

    /** The registered launchers: request code to key, contract and handler. */
    private final class LauncherRegistry extends ResultRegistry {
        /**
         * Keyed by request code. Each value is {key, contract, handler} in that order, and deliver
         * reads it by index.
         */
        final SparseArray<Object[]> entries = new SparseArray<>();

        /** Contract kind 1 asks for the permission named by input, kind 0 starts the Intent input. */
        @Override
        public void onLaunch(int requestCode, ResultContract contract, Object input) {
            if (contract.kind == 1) {
                // The answer comes back with the same requestCode: a permission answer through
                // onRequestPermissionsResult, an activity result through onActivityResult.
                requestPermissions(new String[]{(String) input}, requestCode);
            } else {
                startActivityForResult((Intent) input, requestCode);
            }
        }

        /** Hands result to the handler registered under requestCode; false when there is none. */
        boolean deliver(int requestCode, Object result) {
            // A code that was never registered here gives false, so the caller falls back to the
            // default handling.
            Object[] entry = entries.get(requestCode);
            if (entry == null) {
                return false;
            }
            launchedKeys.remove((String) entry[0]);
            ((ResultHandler) entry[2]).onResult(result);
            return true;
        }
    }

    /**
     * Registers handler for the results of contract (registerForActivityResult); the returned
     * launcher (LocaleCache launch role) starts a request.
     */
    public final LocaleCache registerLauncher(ResultContract contract, ResultHandler handler) {
        // Request codes follow registration order: the first launcher gets 0 and key
        // activity_rq#0. Registering in the same order on every creation keeps a result that
        // arrives after recreation matched to the same handler.
        int requestCode = launchers.requestCodes.size();
        String key = "activity_rq#" + requestCode;
        launchers.requestCodes.put(key, requestCode);
        launchers.entries.put(requestCode, new Object[]{key, contract, handler});
        return new LocaleCache(launchers, key, contract, (byte) 1);
    }

    /** An activity result goes to its launcher's handler as the result code (Integer). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code reaches the handler; the returned Intent is not passed on.
        if (!launchers.deliver(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A permission answer goes to its launcher's handler as granted or not (Boolean). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first answer is read, since each launch asks for one permission. An empty
        // result array, which Android gives when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!launchers.deliver(requestCode, granted)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The store of this activity's view models (kept over a configuration change). */
    public StoreHolder getModelStore() {
        if (modelStore == null) {
            // Takes the store that onRetainNonConfigurationInstance gave the previous instance, so
            // models survive a rotation; anything else starts a fresh store.
            Object last = getLastNonConfigurationInstance();
            modelStore = last instanceof StoreHolder ? (StoreHolder) last : new StoreHolder();
        }
        return modelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Null when getModelStore was never called, in which case the next instance starts with an
        // empty store.
        return modelStore;
    }

    /** The androidx store, for library code that asks a ViewModelStoreOwner. */
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
    }

    /** Coroutines on the main thread that end when the activity is destroyed (lifecycleScope). */
    public CoroutineScope getLifecycleScope() {
        if (lifecycleScope == null) {
            // Created on first use; MainScope runs its coroutines on the main dispatcher.
            lifecycleScope = CoroutineScopeKt.MainScope();
        }
        return lifecycleScope;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleScope != null) {
            CoroutineScopeKt.cancel(lifecycleScope, null);
        }
        // During a configuration change the model store is handed to the next instance, so it must
        // not be cleared here.
        if (!isChangingConfigurations()) {
            if (modelStore != null) {
                modelStore.clear();
            }
            if (viewModelStore != null) {
                viewModelStore.clear();
            }
        }
    }
}
