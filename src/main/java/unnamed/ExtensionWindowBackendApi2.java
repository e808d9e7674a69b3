/*
 * A final type with no state of its own; an instance behaves exactly like a WindowLayoutTracker
 * built from the same component and adapter.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Adds nothing to WindowLayoutTracker and passes both arguments to its constructor.
 */
public final class ExtensionWindowBackendApi2 extends WindowLayoutTracker
{
    public ExtensionWindowBackendApi2(final WindowLayoutComponent windowLayoutComponent, final ExtensionsAdapter extensionsAdapter) {
        super(windowLayoutComponent, extensionsAdapter);
    }
}
