package unnamed;

/**
 * A modifier element that creates a vj0 node (d) and later updates it in place (e).
 */
public abstract class ak0 {
    public abstract vj0 d();

    public abstract void e(vj0 node);
}
