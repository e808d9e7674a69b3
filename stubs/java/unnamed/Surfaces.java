package unnamed;

import android.view.Gravity;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose: material3 Surface, a FrameLayout node with its shape and color as background. */
public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(Modifier modifier, Shape shape, long color, Object border, Function2 content, Composer composer, int changed, int defaults) {
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        Updater.set(ComposeUiNode.SetMeasurePolicy, composer, new BoxMeasurePolicy(Gravity.TOP | Gravity.START));
        Updater.set(ComposeUiNode.SetModifier, composer, BackgroundModifiers.background(modifier, color, shape));
        // Unlike material3's Surface, border is ignored and no content color is set for content.
        content.invoke(composer, 0);
        composer.endGroup(true);
    }
}
