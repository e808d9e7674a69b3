/*
 * A FrameLayout that owns the id-to-node map and exposes it, with the rect manager, through
 * getters; the rect manager and the autofill listener are public fields that other code assigns.
 * runPendingLayout lets callers force a requested layout at once instead of waiting for the next
 * frame.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * The view that hosts a UI tree: its nodes by id, the manager of their rectangles and the
 * autofill listener.
 */
public class HostOwner extends FrameLayout {
    /**
     * Created once and never replaced; getLayoutNodes returns this live map, so changes made
     * through it show here.
     */
    private final HashMap<Integer, TreeNode> layoutNodes = new HashMap<>();
    public RectManager rectManager;
    public AutofillFocusListener autofillFocusListener;

    public HostOwner(Context context) {
        super(context);
    }

    /** Autofill of virtual nodes needs API 26. */
    public static boolean autofillSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public RectManager getRectManager() {
        return this.rectManager;
    }

    public HashMap<Integer, TreeNode> getLayoutNodes() {
        return this.layoutNodes;
    }

    /** Lays the view out now if a layout was requested. */
    public void runPendingLayout() {
        // Re-applying the current bounds satisfies the pending request without moving or resizing
        // the view; with no request pending nothing happens.
        if (isLayoutRequested()) {
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }
}
