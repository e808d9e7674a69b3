package unnamed;

/**
 * A modifier node: x0 runs when it is attached, y0 when it is detached.
 */
public abstract class vj0 {
    public void x0() {
    }

    public void y0() {
    }
}
