package unnamed;

/**
 * The chain entry of SingletonElement.
 */
public final class SingletonNode extends ChainNode {
}
