/*
 * Holds one mutable one-argument callback that can be replaced at any time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The chain entry of PropertyElement; value is the callback it holds.
 */
public final class PropertyNode extends ChainNode {
    public Function1 value;
}
