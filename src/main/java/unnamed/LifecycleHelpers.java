package unnamed;

import android.view.View;

import com.briroria.pixel.projector.R;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle helpers under the names MainActivity calls them by. */
public final class LifecycleHelpers {
    private LifecycleHelpers() {
    }

    /** The activity's lifecycleScope. */
    public static CoroutineScope scopeOf(ComponentActivityBase activity) {
        return activity.getLifecycleScope();
    }

    /** ViewTreeSavedStateRegistryOwner.get. */
    public static Object findSavedStateOwner(View view) {
        return StoreOwners.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
