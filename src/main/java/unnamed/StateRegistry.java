/*
 * Keeps one owner's saved-state providers by key in insertion order, the Bundle restored for it
 * and the restored, attached and savingAllowed flags. performAttach only sets attached, and saving
 * starts out allowed.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Saved-state providers by key for one owner, and the state restored for it. VariantHolder types
 * 16 and 17 work on it.
 */
public final class StateRegistry {
    public final RegistryOwner owner;
    /** Guards providers. */
    public final Object lock = new Object();
    public final LinkedHashMap<String, SavedStateProvider> providers = new LinkedHashMap<>();
    public Bundle restoredState;
    public boolean restored;
    public boolean attached;
    public boolean savingAllowed = true;

    public StateRegistry(RegistryOwner owner) {
        this.owner = owner;
    }

    public void performAttach() {
        this.attached = true;
    }
}
