package unnamed;

public final class SharedState {

    public static final StateHolder INSTANCE;

    static {
        StateHolder state = new StateHolder((byte) 4);
        // Computed once at class initialisation: null if Environment.Current was null at that
        // moment.
        state.value = Environment.Current != null ? state.create() : null;
        INSTANCE = state;
    }
}
