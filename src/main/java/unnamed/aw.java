package unnamed;

/**
 * The node that runs an enter/exit transition: w the enter data, x the exit data, B the current
 * alignment, F0 the alignment to use.
 */
public abstract class aw {
    public TransitionData w;
    public TransitionData x;
    public Object B;

    public abstract Object F0();
}
