/*
 * A HashSet, so each key is held once and no order is kept.
 */
package unnamed;

import java.util.HashSet;

/**
 * The property keys set on a tree node.
 */
public final class NodeConfig {
    public final HashSet<Object> entries = new HashSet<>();
}
