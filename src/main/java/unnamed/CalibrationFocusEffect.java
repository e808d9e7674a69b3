/*
 * A coroutine effect body. invoke returns Unit without suspending. Only when adjusting was true at
 * construction does it first move focus to the slider's target and then scroll the panel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The calibration guide's effect: while the cell fill is being adjusted, the slider takes the focus
 * and the panel scrolls to its end so the slider and its key help are in view.
 */
public final class CalibrationFocusEffect implements Function2 {
    public final boolean adjusting;
    public final FocusTarget focusTarget;
    public final ScrollState scroll;

    public CalibrationFocusEffect(boolean adjusting, FocusTarget focusTarget, ScrollState scroll, Object continuation) {
        this.adjusting = adjusting;
        this.focusTarget = focusTarget;
        this.scroll = scroll;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (adjusting) {
            focusTarget.requestFocus();
            // The maximum is read when the effect runs, so the scroll targets the end of the
            // content as it is laid out at that moment.
            scroll.scrollTo(scroll.maxValueState.current());
        }
        return Unit.INSTANCE;
    }
}
