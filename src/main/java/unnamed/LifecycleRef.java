/*
 * Single-method contract; LifecycleAttach.attachHandle forwards to it with the model and the
 * registry.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The lifecycle a saved-state factory works with; it attaches a model's saved-state handle to the
 * registry for as long as it lives.
 */
public interface LifecycleRef {
    void attachHandle(ViewModel model, StateRegistry registry);
}
