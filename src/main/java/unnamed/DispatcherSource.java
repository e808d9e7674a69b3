/*
 * The single shared instance; the private constructor allows no other.
 */
package unnamed;

/**
 * The shared source a DefaultDispatcher is built from.
 */
public final class DispatcherSource {
    public static final DispatcherSource INSTANCE = new DispatcherSource();

    private DispatcherSource() {
    }
}
