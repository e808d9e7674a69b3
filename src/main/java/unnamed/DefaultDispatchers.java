/*
 * Creates one shared DefaultDispatcher from DispatcherSource.INSTANCE when the class initialises.
 */
package unnamed;

public abstract class DefaultDispatchers {

    public static final DefaultDispatcher DEFAULT;

    static {
        DEFAULT = new DefaultDispatcher(DispatcherSource.INSTANCE, (byte) 0);
    }
}
