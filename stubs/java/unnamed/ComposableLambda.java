package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose: ComposableLambda, a holder that runs its block with (composer, changed).
 * The block is a Function2.
 */
public final class ComposableLambda implements Function2 {
    final int key;
    Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Opens no group, where Compose opens a restart group under key.
        return ((Function2) block).invoke(composer, changed);
    }
}
