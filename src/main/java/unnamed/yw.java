package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Adds nothing to xw and passes both arguments to its constructor.
 */
public final class yw extends xw
{
    public yw(final WindowLayoutComponent windowLayoutComponent, final lm consumerAdapter) {
        super(windowLayoutComponent, consumerAdapter);
    }
}
