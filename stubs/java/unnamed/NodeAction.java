package unnamed;

/**
 * Stands in for Compose: ComposeUiNode.ApplyOnDeactivatedNodeAssertion, the check Updater.reconcile
 * runs on each node; it does nothing here.
 */
public final class NodeAction {
    NodeAction() {
    }

    void run(UiNode node) {
    }
}
