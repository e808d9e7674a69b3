/*
 * pushValue and popValue must pair up so that edits land on the right node; getValue returns the
 * node now on top.
 */
package unnamed;

/**
 * Applies tree edits to the current node and keeps a stack of nodes entered (LocaleCache kind 18).
 */
public interface NodeApplier {
    Object getValue();

    void pushValue(Object value);

    void popValue();

    void insertChild(int index, Object child);

    void onChildDetached(int index, Object child);

    void moveNode(int from, int to, int count);

    void removeChildren(int index, int count);

    void flushLayout();
}
