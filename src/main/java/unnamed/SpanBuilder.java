/*
 * Forwards each span directly to the wrapped Spannable, with start, end and flags passed
 * unchanged, so the positions must lie within its text.
 */
package unnamed;

import android.text.Spannable;

/**
 * Collects spans on a Spannable (VariantHolder.applySpan).
 */
public final class SpanBuilder {
    public final Spannable spannable;

    public SpanBuilder(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        this.spannable.setSpan(span, start, end, flags);
    }
}
