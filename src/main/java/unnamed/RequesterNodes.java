package unnamed;

import java.util.ArrayList;

/**
 * The nodes registered with a requester: b adds one, j removes it.
 */
public final class RequesterNodes {
    public final ArrayList<xz> nodes = new ArrayList<>();

    public void b(xz node) {
        this.nodes.add(node);
    }

    public void j(xz node) {
        this.nodes.remove(node);
    }
}
