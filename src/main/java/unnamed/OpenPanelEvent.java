/*
 * A stateless UiEvent: any two instances are equal, and the hash and text are fixed values built
 * from ConnectionMode.None.
 */
package unnamed;

public final class OpenPanelEvent implements UiEvent
{
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenPanelEvent)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A constant hash keeps hashing consistent with equals, which treats every instance as
        // equal.
        return ConnectionMode.None.hashCode();
    }
    
    @Override
    public final String toString() {
        return "OpenPanel(panel=" + ConnectionMode.None + ")";
    }
}
