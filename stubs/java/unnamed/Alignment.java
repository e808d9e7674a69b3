/*
 * Each value holds an Android gravity where Compose keeps a bias and computes offsets from it, and
 * only these constants exist.
 */
package unnamed;

import android.view.Gravity;

/**
 * Stands in for Compose: Alignment (two-axis, for Box content), its Horizontal and Vertical kinds
 * and the constants the bodies use, each as an Android gravity.
 */
public final class Alignment {
    public static final Horizontal Start = new Horizontal(Gravity.START);
    public static final Horizontal CenterHorizontally = new Horizontal(Gravity.CENTER_HORIZONTAL);
    public static final Vertical CenterVertically = new Vertical(Gravity.CENTER_VERTICAL);
    public static final Alignment Center = new Alignment(Gravity.CENTER);
    public static final Alignment CenterStart = new Alignment(Gravity.CENTER_VERTICAL | Gravity.START);
    public static final Alignment CenterEnd = new Alignment(Gravity.CENTER_VERTICAL | Gravity.END);
    public static final Alignment BottomCenter = new Alignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    final int gravity;

    Alignment(int gravity) {
        this.gravity = gravity;
    }

    /** Alignment.Horizontal. */
    public static final class Horizontal {
        final int gravity;

        Horizontal(int gravity) {
            this.gravity = gravity;
        }
    }

    /** Alignment.Vertical. */
    public static final class Vertical {
        final int gravity;

        Vertical(int gravity) {
            this.gravity = gravity;
        }
    }
}
