package unnamed;

/**
 * The data of an enter or exit transition; a is its size change, or null.
 */
public final class TransitionData {
    public il1 a;
}
