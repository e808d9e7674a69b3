/*
 * Mutable carrier of a pointer event's change list and its optional EventCoordinator, both public
 * and null until set.
 */
package unnamed;

import java.util.List;

/**
 * A pointer event: its changes (PointerSample) and the pass coordinator, if any.
 */
public class PointerBatch {
    public List changes;
    public EventCoordinator coordinator;
}
