package unnamed;

/**
 * The chain entry of PropertyElement; value is the callback it holds.
 */
public final class PropertyNode extends ChainNode {
    public UpdateCallbacks value;
}
