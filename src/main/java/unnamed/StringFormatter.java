package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Static helpers that the tree calls through this one name; each member does one small job.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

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
