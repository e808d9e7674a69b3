package unnamed;

import android.graphics.PorterDuff;
import android.widget.ImageView;

/** Stands in for Compose: material3 Icon (no content description) as an ImageView. */
public final class Icons {
    private Icons() {
    }

    public static void icon(Painter painter, Modifier modifier, long tint, Composer composer, int changed) {
        ImageView view = (ImageView) composer.leafView("icon", modifier, ImageView::new);
        view.setImageResource(painter.resId);
        // Tint 0, which is Compose's Color.Transparent, leaves the icon untinted here, unlike
        // Compose.
        if (tint != 0) {
            view.setColorFilter(UiNode.argb(tint), PorterDuff.Mode.SRC_IN);
        } else {
            view.clearColorFilter();
        }
    }
}
