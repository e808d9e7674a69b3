package unnamed;

public final class TargetMatcher implements EntryVisitor {
    public final TargetValue target;
    public boolean matched;

    public TargetMatcher(TargetValue target) {
        this.target = target;
    }

    @Override
    public final void onEvent(EntryKey flags, Object properties) {
        if (properties == this.target) {
            this.matched = true;
        }
    }
}
