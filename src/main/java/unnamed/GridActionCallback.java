/*
 * Re-runnable composable callback that stores the arguments for one ReceiverCalibrationGuide call
 * and returns Unit each time it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Casts its first argument to Composer. It forwards the captured state, modifier, adjustingFill
 * and onFillChange to ReceiverCalibrationGuide.
 */
public final class GridActionCallback implements Function2 {
    public final CalibrationState state;
    public final Modifier modifier;
    public final boolean adjustingFill;
    public final Function1 onFillChange;

    public GridActionCallback(CalibrationState state, Modifier modifier, boolean adjustingFill, Function1 onFillChange, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.adjustingFill = adjustingFill;
        this.onFillChange = onFillChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer; anything else throws ClassCastException.
        Composer composer = (Composer) p1;
        // The flags come from a fixed constant through updateChangedFlags, so every invocation
        // passes the same value.
        int changed = FlagUtils.updateChangedFlags(393);
        ComposeHelpers.ReceiverCalibrationGuide(state, modifier, adjustingFill, this.onFillChange, composer, changed);
        return Unit.INSTANCE;
    }
}
