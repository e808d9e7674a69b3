package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose: AndroidView (ui viewinterop). factory makes the View once for its place,
 * update runs with it on every pass; the modifier applies as for the other widgets.
 */
public final class AndroidViews {
    private AndroidViews() {
    }

    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        View view = composer.leafView("android-view", modifier, context -> (View) factory.invoke(context));
        // Runs every pass; Compose reruns update only when state it read changes.
        update.invoke(view);
    }
}
