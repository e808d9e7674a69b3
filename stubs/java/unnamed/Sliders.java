package unnamed;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Stands in for Compose: material3 Slider as a SeekBar. steps values lie between the ends, so the
 * bar has steps + 1 intervals; a move by the user calls onValueChange with the new Float value.
 */
public final class Sliders {
    private Sliders() {
    }

    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange<Float> range, int steps, Object onValueChangeFinished, Object colors, Composer composer, int changed) {
        SeekBar bar = (SeekBar) composer.leafView("slider", modifier, SeekBar::new);
        float start = range.getStart();
        float end = range.getEndInclusive();
        // With steps 0 only the two ends can be picked, where Compose's Slider is continuous;
        // onValueChangeFinished and colors are ignored.
        int intervals = steps + 1;
        bar.setOnSeekBarChangeListener(null);
        bar.setMax(intervals);
        bar.setProgress(Math.round((value - start) / (end - start) * intervals));
        bar.setEnabled(enabled);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onValueChange.invoke(start + (end - start) * progress / intervals);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
