/*
 * Implements FocusOwner with one public mutable field, which stays null until a caller assigns the
 * root target.
 */
package unnamed;

/**
 * A FocusOwner whose tree starts at focusTarget.
 */
public class BaseFocusOwner implements FocusOwner {
    public FocusTargetNode focusTarget;
}
