/*
 * Wraps android.graphics.Insets behind a static factory and forwards toString, so printing the
 * value shows the platform insets' own text.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Insets as VariantHolder type 22 keeps and prints them.
 */
public final class InsetsValue {
    public final Insets insets;

    private InsetsValue(Insets insets) {
        this.insets = insets;
    }

    public static InsetsValue from(Insets insets) {
        return new InsetsValue(insets);
    }

    @Override
    public String toString() {
        return this.insets.toString();
    }
}
