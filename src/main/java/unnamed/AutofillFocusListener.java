/*
 * Connects Compose focus changes to Android autofill for one host view. The constructor marks the
 * view important for autofill and requires its AutofillId. On each focus change, a node being left
 * that has an autofill content type or data type is reported to AutofillManager.notifyViewExited
 * under its semantics id. A node being entered that has either key is not reported directly;
 * instead an AutofillEnterAction for its id is stored in focusTracker.nodeCallbacks.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

public final class AutofillFocusListener extends FocusObserverBase implements FocusListener {
    public final AutofillId autofillId;
    public boolean attached;
    public final PlatformAutofill owner;
    public final NodeSet pendingExits;
    public final ComposeHostView view;
    public final FocusTracker focusTracker;
    public final NodeSource viewSource;
    public final String tag;

    public AutofillFocusListener(PlatformAutofill owner, NodeSource viewSource, ComposeHostView view,
            FocusTracker focusTracker, String tag) {
        this.owner = owner;
        this.viewSource = viewSource;
        this.view = view;
        this.focusTracker = focusTracker;
        this.tag = tag;
        new Rect();
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        AutofillIdHolder idHolder = new AutofillIdHolder(view.getAutofillId());
        AutofillId id;
        if (idHolder != null) {
            id = (AutofillId) idHolder.value;
        } else {
            id = null;
        }
        // Without an AutofillId no node of this view can be reported, so construction fails here
        // with IllegalStateException.
        if (id == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.autofillId = id;
        this.pendingExits = new NodeSet();
    }

    @Override
    public final void onFocusChanged(FocusTarget from, FocusTarget to) {
        LayoutNode fromNode;
        if (from != null && (fromNode = UiNodes.layoutNodeOf(from)) != null) {
            SemanticsInfo semantics = fromNode.semanticsInfo();
            if (semantics != null) {
                PropertyMap properties = semantics.config;
                // Nodes that carry neither key are ignored when focus leaves them and when focus
                // enters them.
                if (properties.contains(SemanticsKeys.CONTENT_TYPE) || properties.contains(SemanticsKeys.CONTENT_DATA_TYPE)) {
                    int fromNodeId = fromNode.semanticsId;
                    ((AutofillManager) owner.autofillManager).notifyViewExited(view, fromNodeId);
                }
            }
        }
        // A null target means focus moved to nothing, so only the exit above is reported.
        if (to == null) {
            return;
        }
        LayoutNode toNode = UiNodes.layoutNodeOf(to);
        if (toNode != null) {
            SemanticsInfo toSemantics = toNode.semanticsInfo();
            if (toSemantics != null) {
                PropertyMap properties = toSemantics.config;
                if (properties.contains(SemanticsKeys.CONTENT_TYPE) || properties.contains(SemanticsKeys.CONTENT_DATA_TYPE)) {
                    int toNodeId = toNode.semanticsId;
                    // The enter notice is deferred: the tracker holds the action under the node's
                    // semantics id until it is run.
                    this.focusTracker.nodeCallbacks.set(toNodeId, new AutofillEnterAction(this, toNodeId));
                }
            }
        }
    }
}
