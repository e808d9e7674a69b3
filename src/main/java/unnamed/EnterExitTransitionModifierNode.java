/*
 * Subclasses supply getAlignment; EnterExitTargetByState compares it with currentAlignment and
 * reads changeSize from enter and exit.
 */
package unnamed;

/**
 * The node that runs an enter/exit transition: enter the enter data, exit the exit data,
 * currentAlignment the current alignment, getAlignment the alignment to use.
 */
public abstract class EnterExitTransitionModifierNode {
    public TransitionData enter;
    public TransitionData exit;
    public Object currentAlignment;

    public abstract Object getAlignment();
}
