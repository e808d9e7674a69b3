package unnamed;

/** Stands in for Compose: ComposableLambda, as MainActivity names the content it sets. */
public final class ComposableBlock extends ComposableLambda {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
