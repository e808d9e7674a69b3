package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.ViewModelStoreOwner;

import com.briroria.pixel.projector.R;

/** The view-tree owner tags (androidx ViewTree*Owner.get): the owner set on a view or its nearest parent. */
public final class StoreOwners {
    private StoreOwners() {
    }

    /** ViewTreeViewModelStoreOwner.get. */
    public static ViewModelStoreOwner findStoreOwner(View view) {
        return (ViewModelStoreOwner) findTag(view, R.id.view_tree_view_model_store_owner);
    }

    /** The tag id of view or of its nearest parent View that has one; null when none has. */
    public static Object findTag(View view, int id) {
        Object current = view;
        while (current instanceof View) {
            Object tag = ((View) current).getTag(id);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }
}
