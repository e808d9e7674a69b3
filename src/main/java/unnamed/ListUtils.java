package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call and a view-tree lookup under the names their callers use. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The suspending call that ResultContinuation resumes. Its body is not part of this tree, so
     * re-entering it fails.
     */
    public static Object suspendCall(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("the suspending call resumed by ResultContinuation is not in this tree");
    }

    /** ViewTreeLifecycleOwner.get: the lifecycle owner set on view or its nearest parent. */
    public static Object findLifecycleOwner(android.view.View view) {
        return StoreOwners.findTag(view, com.briroria.pixel.projector.R.id.view_tree_lifecycle_owner);
    }
}
