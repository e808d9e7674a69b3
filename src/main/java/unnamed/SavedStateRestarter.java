/*
 * Saved-state provider that registers itself under the key "androidx.savedstate.Restarter" when it
 * is built. It saves the class names collected in restorableClasses as the string list
 * "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SavedStateRestarter implements SavedStateProvider {
    public final LinkedHashSet restorableClasses;

    public SavedStateRestarter(VariantHolder registry) {
        this.restorableClasses = new LinkedHashSet<>();
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = ObjectUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
        // LinkedHashSet keeps insertion order, so the names are saved in the order they were first
        // added, without duplicates.
        List classNames = CollectionsKt.toList(this.restorableClasses);
        bundle.putStringArrayList("classes_to_restore",
                classNames instanceof ArrayList ? (ArrayList) classNames : new ArrayList<>(classNames));
        return bundle;
    }
}
