/*
 * Abstract node with a mutable semantics id; subclasses supply its semantics info.
 */
package unnamed;

/**
 * A node of the layout tree as autofill sees it: its semantics id and semantics.
 */
public abstract class LayoutNode {
    public int semanticsId;

    public abstract SemanticsInfo semanticsInfo();
}
