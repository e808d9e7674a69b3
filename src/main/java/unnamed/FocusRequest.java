/*
 * The direction id is fixed; cancelled starts false and can be set later.
 */
package unnamed;

/**
 * A request to move focus in a direction (id); cancelled is set when it fails.
 */
public final class FocusRequest {
    public final int id;
    public boolean cancelled;

    public FocusRequest(int id) {
        this.id = id;
    }
}
