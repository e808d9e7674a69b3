package unnamed;

/**
 * The phases an enter/exit transition moves through (TransitionTargetMapper).
 */
public enum VisibilityPhase {
    PreEnter,
    Visible,
    PostExit
}
