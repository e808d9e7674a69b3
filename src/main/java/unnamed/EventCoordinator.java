/*
 * A class open to subclassing, whose propagate flag starts false until a handler sets it.
 */
package unnamed;

/**
 * Shared state of one pointer event pass; propagate says whether the event goes on to others.
 */
public class EventCoordinator {
    public boolean propagate;
}
