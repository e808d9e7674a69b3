package unnamed;

/** Stands in for Compose: the extra node step as UpdateDialogContent names it. */
public final class NodeInit extends NodeAction {
    NodeInit() {
    }
}
