/*
 * Static helpers around RenderNode, which needs API 29 or later. The name given at creation is
 * only a debugging label.
 */
package unnamed;

import android.graphics.RenderNode;

/**
 * Makes and sizes the RenderNode EdgeEffectDrawer records into.
 */
public final class RenderNodeUtils {
    private RenderNodeUtils() {
    }

    public static RenderNode create() {
        return new RenderNode("EdgeEffectDrawer");
    }

    public static void setSize(RenderNode node, int width, int height) {
        // left and top are 0, so right and bottom equal width and height.
        node.setPosition(0, 0, width, height);
    }
}
