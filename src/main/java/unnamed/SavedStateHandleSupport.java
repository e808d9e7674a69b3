/*
 * Provides three distinct key objects for looking up entries in CreationExtras. Each key is its
 * own anonymous subclass instance, so a lookup matches only that exact constant and never another
 * key with the same type argument.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The creation-extras keys of androidx.lifecycle's SavedStateHandleSupport (lifecycle-viewmodel-savedstate
 * is not on the class path): the saved-state registry owner, the view-model store owner and the default
 * arguments (ComposeHelpers.getExtrasFor).
 */
public final class SavedStateHandleSupport {
    private SavedStateHandleSupport() {
    }

    public static final CreationExtras.Key<Object> SAVED_STATE_REGISTRY_OWNER_KEY = new CreationExtras.Key<Object>() {
    };
    public static final CreationExtras.Key<Object> VIEW_MODEL_STORE_OWNER_KEY = new CreationExtras.Key<Object>() {
    };
    public static final CreationExtras.Key<Object> DEFAULT_ARGS_KEY = new CreationExtras.Key<Object>() {
    };
}
