package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * variant picks the branch in invoke and fixes content's type: 0 holds an fk body and 1 holds AnnotatedString text.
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
    public final Object invoke(final Object o, final Object o2) {
        final byte variant = this.variant;
        final Unit a = Unit.INSTANCE;
        final Object content = this.content;
        switch (variant) {
            case 0: {
                final Function2 body = (Function2)content;
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final int flags = FlagUtils.updateChangedFlags(385);
                TextViews.provideContentColorTextStyle(this.color, this.textStyle, body, composer, flags);
                return a;
            }
            default: {
                final AnnotatedString text = (AnnotatedString)content;
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to
                // composer.shouldExecute. When it returns false, composer.skipToGroupEnd() runs and
                // no text is drawn.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 2)) {
                    TextViews.text(text, ComposeMods.testTag(Modifier.Companion, "receiver-calibration-hint"), this.color, 0L, 0L, 0L, 0, false, 0, 0, null, null, this.textStyle, composer, 48);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return a;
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
