/*
 * Immutable policy holding only the cross-axis alignment that is read when children are placed.
 */
package unnamed;

/**
 * A row or column measure policy; ChildLayoutTask reads its cross-axis alignment.
 */
public final class LinearLayoutPolicy {
    public final CrossAxisAlignment alignment;

    public LinearLayoutPolicy(CrossAxisAlignment alignment) {
        this.alignment = alignment;
    }
}
