package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Casts its first argument to Composer. It forwards the captured display, layout, animated
 * and listener to ReceiverCalibrationGuide.
 */
public final class GridActionCallback implements Function2 {
    public final CalibrationState display;
    public final Modifier layout;
    public final boolean animated;
    public final Function1 listener;

    public GridActionCallback(CalibrationState display, Modifier layout, boolean animated, Function1 listener, int flags) {
        this.display = display;
        this.layout = layout;
        this.animated = animated;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer scope = (Composer) o;
        int changed = FlagUtils.updateChangedFlags(393);
        ComposeHelpers.ReceiverCalibrationGuide(display, layout, animated, this.listener, scope, changed);
        return Unit.INSTANCE;
    }
}
