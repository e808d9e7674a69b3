/*
 * A mutable holder with one nullable ChangeSize field.
 */
package unnamed;

/**
 * The data of an enter or exit transition; changeSize is its size change, or null.
 */
public final class TransitionData {
    public ChangeSize changeSize;
}
