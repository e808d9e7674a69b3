/*
 * The ordinals run 0 to 2 in declaration order, and EnterExitTargetByState switches on them.
 */
package unnamed;

/**
 * The three states of an enter/exit transition.
 */
public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
