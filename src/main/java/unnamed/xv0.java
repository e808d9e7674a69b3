package unnamed;

/**
 * Kinds of primitive serial descriptors.
 */
public final class xv0 extends sc0 {
    public static final xv0 f = new xv0();

    private xv0() {
    }
}
