package unnamed;

import android.content.Context;

/** Stands in for Compose: ComposeUiNode.Constructor, which here makes a UiNode. */
public final class NodeFactory {
    NodeFactory() {
    }

    UiNode create(Context context) {
        return new UiNode(context);
    }
}
