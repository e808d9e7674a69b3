package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * variant picks the branch in invoke and fixes content's type: 0 holds a composable body and 1 holds AnnotatedString text.
 * The casts in invoke depend on that pairing.
 */
public final class ReceiverCalibrationLambda implements Function2
{
    public final byte variant;
    public final long color;
    public final TextStyle textStyle;
    public final Object content;
    
    public ReceiverCalibrationLambda(final long color, final TextStyle textStyle, final Function2 content, final int changed) {
        this.variant = 0;
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                final Function2 body = (Function2)content;
                final Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                final int flags = FlagUtils.updateChangedFlags(385);
                TextViews.provideContentColorTextStyle(this.color, this.textStyle, body, composer, flags);
                return unit;
            }
            default: {
                final AnnotatedString text = (AnnotatedString)content;
                final Composer composer = (Composer)p1;
                final int changed = (Integer)p2;
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to
                // composer.shouldExecute. When it returns false, composer.skipToGroupEnd() runs and
                // no text is drawn.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
                    TextViews.text(text, ComposeMods.testTag(Modifier.Companion, "receiver-calibration-hint"), this.color, 0L, 0L, 0L, 0, false, 0, 0, null, null, this.textStyle, composer, 48);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
    
    public ReceiverCalibrationLambda(final AnnotatedString text, final long color, final TextStyle textStyle) {
        this.variant = 1;
        this.content = text;
        this.color = color;
        this.textStyle = textStyle;
    }
}
