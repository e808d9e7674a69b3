package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Static helpers that the tree calls through this one name; each member does one small job.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * Creation-extras keys for the saved-state owner, the view-model store owner and the default
     * arguments (androidx.lifecycle's SavedStateHandleSupport keys; ComposeHelpers.getExtrasFor).
     */
    public static final androidx.lifecycle.viewmodel.CreationExtras.Key<Object> savedStateOwnerKey = new androidx.lifecycle.viewmodel.CreationExtras.Key<Object>() {
    };
    public static final androidx.lifecycle.viewmodel.CreationExtras.Key<Object> viewModelOwnerKey = new androidx.lifecycle.viewmodel.CreationExtras.Key<Object>() {
    };
    public static final androidx.lifecycle.viewmodel.CreationExtras.Key<Object> defaultArgsKey = new androidx.lifecycle.viewmodel.CreationExtras.Key<Object>() {
    };

    /** The owner of the tree the host node is in. */
    public static NodeOwner ownerOf(FocusTargetHost host) {
        return host.getOwner();
    }

    /**
     * The suspending call that SuspendStateMachine resumes. Its body is not part of this tree, so
     * re-entering it fails.
     */
    public static Object format(Object session, Object channel, Continuation continuation) {
        throw new UnsupportedOperationException("the suspending call resumed by SuspendStateMachine is not in this tree");
    }
}
