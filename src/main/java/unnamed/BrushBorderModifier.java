/*
 * Measures a subcompose layout that shows at most one text child inside an inset rectangle. It
 * packs the max constraints into one long, derives the inner rectangle, and lets LayoutPass turn
 * each text into a BrushCandidate or null. Kotlin sequences are lazy and only the first non-null
 * element is taken, so shortHint reaches LayoutPass only when hint produced null. The chosen text
 * is subcomposed, measured at the candidate's exact size, and handed with the candidate to
 * PlacementLambda.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Measure lambda that insets the incoming max size by the inset edges plus the spacing. It then
 * takes the first candidate produced from the two texts, subcomposes one child at that candidate's
 * exact size, and always lays out at the full max size.
 */
public final class BrushBorderModifier implements Function2 {
    public final float spacing;
    public final WindowInsets insets;
    public final AnnotatedString hint;
    public final AnnotatedString shortHint;
    public final Shape shape;
    public final TextStyle textStyle;
    public final GridLayout pattern;
    public final CalibrationState calibration;
    public final long hintColor;

    public BrushBorderModifier(float spacing, WindowInsets insets, AnnotatedString hint, AnnotatedString shortHint, Shape shape, TextStyle textStyle, GridLayout pattern, CalibrationState calibration, long hintColor) {
        this.spacing = spacing;
        this.insets = insets;
        this.hint = hint;
        this.shortHint = shortHint;
        this.shape = shape;
        this.textStyle = textStyle;
        this.pattern = pattern;
        this.calibration = calibration;
        this.hintColor = hintColor;
    }

    @Override
    public final Object invoke(Object scope, Object constraintsValue) {
        SubcomposeMeasureScope measureScope = (SubcomposeMeasureScope) scope;
        Constraints constraints = (Constraints) constraintsValue;
        // Width in the high 32 bits, height in the low 32 bits.
        long packed = (long) Constraints.maxWidth(constraints.value) << 32 | Constraints.maxHeight(constraints.value) & 0xFFFFFFFFL;
        int spacing = measureScope.roundToPx(this.spacing);
        // A roundToPx result of 0 or less becomes 1, so every side keeps at least a one-pixel gap
        // inside the insets.
        int safeSpacing = spacing < 1 ? 1 : spacing;
        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        // With width 100, inset edges of 10 and spacing 4, this gives left 14 and right 86, so
        // candidateWidth is 72.
        int left = insets.getLeft(measureScope, layoutDirection) + safeSpacing;
        int top = insets.getTop(measureScope) + safeSpacing;
        int width = (int) (packed >> 32);
        int right = width - insets.getRight(measureScope, measureScope.getLayoutDirection()) - safeSpacing;
        int height = (int) (packed & 0xFFFFFFFFL);
        int bottom = height - insets.getBottom(measureScope) - safeSpacing;
        IntRect intRect = new IntRect(left, top, right, bottom);
        int candidateWidth = right - left;
        int candidateHeight = bottom - top;
        BrushCandidate candidateResult = null;
        // When insets and spacing use up the whole width or height, no text is tried,
        // candidateResult stays null and the layout is still returned with nothing measured.
        if (candidateWidth > 0 && candidateHeight > 0) {
            // The texts are tried in the order hint, then shortHint.
            AnnotatedString[] texts = new AnnotatedString[]{this.hint, this.shortHint};
            Sequence textSequence = ArraysKt.asSequence(texts);
            // LayoutPass receives the inner rectangle, the packed max size and the clamped
            // spacing, and returns null for a text it rejects.
            LayoutPass transform = new LayoutPass(measureScope, intRect, shape, textStyle, pattern, calibration, packed, safeSpacing);
            Sequence mapped = SequencesKt.map(textSequence, transform);
            Function1<Object, Boolean> filter = candidate -> candidate != null;
            Sequence filtered = SequencesKt.filter(mapped, filter);
            Iterator iterator = filtered.iterator();
            Object result;
            // No element left after filtering means both texts gave null.
            if (!iterator.hasNext()) {
                result = null;
            } else {
                result = iterator.next();
            }
            candidateResult = (BrushCandidate) result;
        }
        Placeable measuredPlaceable = null;
        if (candidateResult != null) {
            AnnotatedString text = candidateResult.text;
            long candidateSize = candidateResult.size.packedValue;
            // The child renders the winning candidate's text, which is shortHint when hint was
            // rejected.
            ComposableLambda composableLambda = new ComposableLambda(-1697905853, true, new ReceiverCalibrationLambda(text, hintColor, textStyle));
            List measurables = measureScope.subcompose(composableLambda);
            int size = measurables.size();
            // Exactly one measurable is required: none throws NoSuchElementException, and more
            // than one throws IllegalArgumentException.
            if (size == 0) {
                throw new NoSuchElementException("List is empty.");
            }
            if (size != 1) {
                Intrinsics.throwIllegalArgument("List has more than one element.");
                return null;
            }
            Measurable measurable = (Measurable) measurables.get(0);
            // The candidate size is packed like the constraints, with width in the high bits and
            // height in the low bits.
            int exactWidth = (int) (candidateSize >> 32);
            int exactHeight = (int) (candidateSize & 0xFFFFFFFFL);
            if (!(exactWidth >= 0 & exactHeight >= 0)) {
                LayoutErrors.throwIllegalArgumentException("width and height must be >= 0");
            }
            // Min equals max on both axes, so the child is forced to the candidate size; a 200 by
            // 40 candidate yields width 200..200 and height 40..40.
            measuredPlaceable = measurable.measure(Constraints.create(exactWidth, exactWidth, exactHeight, exactHeight));
        }
        // measuredPlaceable and candidateResult are both null when no candidate was found;
        // PlacementLambda receives them either way.
        PlacementLambda placement = new PlacementLambda(measuredPlaceable, candidateResult, (byte) 14);
        return measureScope.layout(width, height, MapsKt.emptyMap(), placement);
    }
}
