package unnamed;

/**
 * Stands in for Compose: the extra step the bodies apply to each new node (no counterpart in
 * Compose's own layout sequence); it does nothing here.
 */
public class NodeAction {
    NodeAction() {
    }

    void run(UiNode node) {
    }
}
