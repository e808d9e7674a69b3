/*
 * Holds the lifecycle and registry as public mutable fields that subclasses read; lifecycle may be
 * left null when there is none.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * A view-model factory tied to a saved-state registry and, when it has one, a lifecycle. A model
 * reused from the store is attached to them again (LifecycleAttach).
 */
public abstract class SavedStateFactory implements ViewModelProvider.Factory {
    public LifecycleRef lifecycle;
    public StateRegistry registry;
}
