package unnamed;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose: material3 CircularProgressIndicator / LinearProgressIndicator as ProgressBars. */
public final class ProgressIndicators {
    private static final int STEPS = 1000;

    private ProgressIndicators() {
    }

    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        // Only color is applied; strokeWidth, trackColor, strokeCap and gapSize are ignored,
        // unlike Compose.
        ProgressBar bar = (ProgressBar) composer.leafView("circular", modifier, ProgressBar::new);
        bar.setIndeterminate(true);
        if (color != 0) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(UiNode.argb(color)));
        }
    }

    public static void indeterminateProgress(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        ProgressBar bar = horizontal(composer, "linear-indeterminate", modifier);
        // color is ignored here, unlike Compose.
        bar.setIndeterminate(true);
    }

    /** progress gives the fraction done (0..1) each time it is read. */
    public static void linearProgress(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed) {
        ProgressBar bar = horizontal(composer, "linear", modifier);
        bar.setIndeterminate(false);
        bar.setMax(STEPS);
        float fraction = ((Number) progress.invoke()).floatValue();
        // 0.4567 becomes 457 of 1000 steps.
        bar.setProgress(Math.round(Math.max(0.0F, Math.min(1.0F, fraction)) * STEPS));
    }

    private static ProgressBar horizontal(Composer composer, String kind, Modifier modifier) {
        return (ProgressBar) composer.leafView(kind, modifier,
                context -> new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
    }
}
