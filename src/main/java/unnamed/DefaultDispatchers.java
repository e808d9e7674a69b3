package unnamed;

public abstract class DefaultDispatchers {

    public static final DefaultDispatcher DEFAULT;

    static {
        DispatcherSource source = DispatcherSource.INSTANCE;
        // Built once during class initialisation and shared by every user of DEFAULT.
        DEFAULT = new DefaultDispatcher(source, (byte) 0);
    }
}
