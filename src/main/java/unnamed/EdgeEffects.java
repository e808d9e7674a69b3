/*
 * Creates one platform EdgeEffect per edge on demand and caches it, with every effect built from
 * the same Context. Each getOrCreate method builds its effect on the first call and returns that
 * same instance afterwards, so callers can ask for it on every frame without making new objects.
 * Left and right are requested with Orientation.Horizontal, and top and bottom with
 * Orientation.Vertical. The static checks take a possibly null effect, so callers can test an edge
 * that was never created without handling null themselves.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * The overscroll effects of the four edges, each with a reverse effect, made on first use.
 */
public final class EdgeEffects {
    public final Context context;
    public EdgeEffect left;
    public EdgeEffect top;
    public EdgeEffect right;
    public EdgeEffect bottom;
    public EdgeEffect leftReverse;
    public EdgeEffect topReverse;
    public EdgeEffect rightReverse;
    public EdgeEffect bottomReverse;

    public EdgeEffects(Context context) {
        this.context = context;
    }

    /**
     * A null effect gives false, so an edge that was never created counts as idle.
     */
    public static boolean isActive(EdgeEffect effect) {
        return effect != null && !effect.isFinished();
    }

    /** Whether the effect is pulled out (a stretch distance is known from API 31 on). */
    public static boolean isStretched(EdgeEffect effect) {
        return effect != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && effect.getDistance() != 0.0F;
    }

    public EdgeEffect create(Orientation orientation) {
        return new EdgeEffect(this.context);
    }

    public EdgeEffect getOrCreateLeft() {
        if (this.left == null) {
            this.left = create(Orientation.Horizontal);
        }
        return this.left;
    }

    public EdgeEffect getOrCreateTop() {
        if (this.top == null) {
            this.top = create(Orientation.Vertical);
        }
        return this.top;
    }

    public EdgeEffect getOrCreateRight() {
        if (this.right == null) {
            this.right = create(Orientation.Horizontal);
        }
        return this.right;
    }

    public EdgeEffect getOrCreateBottom() {
        if (this.bottom == null) {
            this.bottom = create(Orientation.Vertical);
        }
        return this.bottom;
    }
}
