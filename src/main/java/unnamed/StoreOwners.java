/*
 * Finds owners stored as view tags by climbing from a view through its parents until a tag with
 * the wanted id turns up. The three public lookups differ only in the tag id, and the store-owner
 * lookup also casts its result.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.ViewModelStoreOwner;

import com.briroria.pixel.projector.R;

/** The view-tree owner tags (androidx ViewTree*Owner.get): the owner set on a view or its nearest parent. */
public final class StoreOwners {
    private StoreOwners() {
    }

    /** ViewTreeLifecycleOwner.get: the lifecycle owner set on view or its nearest parent. */
    public static Object findLifecycleOwner(View view) {
        return findTag(view, R.id.view_tree_lifecycle_owner);
    }

    /** ViewTreeViewModelStoreOwner.get. */
    public static ViewModelStoreOwner findStoreOwner(View view) {
        // A tag that is not a ViewModelStoreOwner throws ClassCastException here.
        return (ViewModelStoreOwner) findTag(view, R.id.view_tree_view_model_store_owner);
    }

    /** ViewTreeSavedStateRegistryOwner.get. */
    public static Object findSavedStateOwner(View view) {
        return findTag(view, R.id.view_tree_saved_state_registry_owner);
    }

    /** The tag id of view or of its nearest parent View that has one; null when none has. */
    public static Object findTag(View view, int id) {
        Object current = view;
        // The walk stops at the first parent that is not a View, such as the view root, or at null
        // when a detached view's chain ends; a view with no tagged ancestor yields null.
        while (current instanceof View) {
            Object tag = ((View) current).getTag(id);
            // The nearest tag wins, so an owner set on a child shadows one set higher up.
            if (tag != null) {
                return tag;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }
}
