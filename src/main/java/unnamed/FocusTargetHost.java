/*
 * Gives access to the hosting Android View and to the NodeOwner of the tree.
 */
package unnamed;

import android.view.View;

/**
 * A node that hosts a focus target: the view it lives in and the owner of its tree.
 */
public interface FocusTargetHost {
    View getView();

    NodeOwner getOwner();
}
