/*
 * An immutable pair of a fixed boolean and a StateFlow whose current value can change over time.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A flag, and a pending value that also counts as set while it is not null.
 */
public final class FlagState {
    public final boolean isSet;
    public final StateFlow pending;

    public FlagState(boolean isSet, StateFlow pending) {
        this.isSet = isSet;
        this.pending = pending;
    }
}
