package unnamed;

/**
 * The three states of an enter/exit transition.
 */
public enum rv {
    PreEnter,
    Visible,
    PostExit
}
