/*
 * Static helper that hands the model and registry to the lifecycle's attachHandle; its own
 * parameter order differs from that method's.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Re-attaches a reused view model's saved-state handle.
 */
public final class LifecycleAttach {
    private LifecycleAttach() {
    }

    public static void attachHandle(ViewModel model, StateRegistry registry, LifecycleRef lifecycle) {
        lifecycle.attachHandle(model, registry);
    }
}
