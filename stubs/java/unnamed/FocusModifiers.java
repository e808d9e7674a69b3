package unnamed;

/** Stands in for Compose: Modifier.focusTarget and Modifier.focusRequester. */
public final class FocusModifiers {
    private FocusModifiers() {
    }

    public static Modifier focusTarget(Modifier modifier, FocusTarget target) {
        return Modifier.with(modifier, new Modifier.Focusable(target));
    }

    public static Modifier focusRequester(Modifier modifier, ViewState requester) {
        return Modifier.with(modifier, new Modifier.FocusRequest(requester));
    }
}
