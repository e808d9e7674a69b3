package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * A WindowLayoutTracker made from a component and an adapter of type lm.
 */
public class xw extends WindowLayoutTracker {
    public xw(WindowLayoutComponent windowLayoutComponent, lm consumerAdapter) {
        super(windowLayoutComponent, consumerAdapter);
    }
}
