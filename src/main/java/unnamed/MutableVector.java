package unnamed;

/**
 * An ObjectVector under the name FocusRequester uses.
 */
public final class MutableVector extends ObjectVector {
    public MutableVector(Object[] content) {
        super(content);
    }
}
