/*
 * A Function1 built with the measuring scope and the free rectangle, then invoked once for each
 * candidate text; it measures the text with a StaticLayout and returns either a BrushCandidate or
 * null. Only the rectangle, the text style and the scope take part in the measurement.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextPaint;

import kotlin.jvm.functions.Function1;

/**
 * Tries one text candidate for the calibration hint: it is taken when its text, laid out in the
 * hint style across the free rectangle's width, fits the rectangle's height. The candidate then
 * sits at the rectangle's top-left corner, as wide as the rectangle and as high as its text.
 */
public final class LayoutPass implements Function1 {
    public final SubcomposeMeasureScope scope;
    public final IntRect rect;
    public final Shape shape;
    public final TextStyle textStyle;
    public final GridLayout grid;
    public final CalibrationState calibration;
    public final long maxSize;
    public final int spacing;

    public LayoutPass(SubcomposeMeasureScope scope, IntRect rect, Shape shape, TextStyle textStyle, GridLayout grid, CalibrationState calibration, long maxSize, int spacing) {
        this.scope = scope;
        this.rect = rect;
        this.shape = shape;
        this.textStyle = textStyle;
        this.grid = grid;
        this.calibration = calibration;
        this.maxSize = maxSize;
        this.spacing = spacing;
    }

    @Override
    public Object invoke(Object candidate) {
        // Null in gives null out, so a missing candidate counts the same as one that does not fit.
        if (candidate == null) {
            return null;
        }
        AnnotatedString text = (AnnotatedString) candidate;
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // The size falls back to 16 when there is no style or the font size is not positive, and
        // the scope converts it to pixels; fontSize 0 uses 16.
        paint.setTextSize(scope.roundToPx(textStyle != null && textStyle.fontSize > 0 ? textStyle.fontSize : 16.0F));
        // Lines wrap at the rectangle's width, so a longer text grows taller rather than wider.
        StaticLayout layout = StaticLayout.Builder.obtain(text.text, 0, text.text.length(), paint, width).build();
        // Only the height is tested, because wrapping already holds the width; a layout exactly as
        // tall as the rectangle is accepted.
        if (layout.getHeight() > height) {
            return null;
        }
        // The size packs the rectangle's width with the measured height: a 200-wide rectangle
        // holding text 40 pixels tall gives IntSize(200, 40).
        return new BrushCandidate(text, new IntSize(width, layout.getHeight()), rect.left, rect.top);
    }
}
