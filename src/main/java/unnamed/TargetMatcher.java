/*
 * Visitor that sets matched once any visited value is the same instance as target. It never resets
 * matched.
 */
package unnamed;

public final class TargetMatcher implements EntryVisitor {
    public final TargetValue target;
    public boolean matched;

    public TargetMatcher(TargetValue target) {
        this.target = target;
    }

    @Override
    public final void onEvent(EntryKey key, Object value) {
        // The test is by reference (==), so an equal but distinct object does not match.
        if (value == this.target) {
            this.matched = true;
        }
    }
}
