/*
 * An immutable request for one scroll: amount is fixed at construction, and the shared consumed
 * holder is the only channel through which the result comes back.
 */
package unnamed;

/**
 * One scroll by amount; what was consumed is written to consumed (ComposeHelpers.scrollByAmount).
 */
public final class ScrollStep {
    public final FloatHolder consumed;
    public final float amount;
    public final Object completion;

    public ScrollStep(FloatHolder consumed, float amount, Object completion) {
        this.consumed = consumed;
        this.amount = amount;
        this.completion = completion;
    }
}
