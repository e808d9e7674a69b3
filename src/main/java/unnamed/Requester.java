/*
 * A plain holder. RequesterNode adds itself to nodes on attach and removes itself on detach.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A requester; nodes holds the nodes registered with it.
 */
public final class Requester {
    public final ArrayList<RequesterModifierNode> nodes = new ArrayList<>();
}
