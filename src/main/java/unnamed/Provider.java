package unnamed;

/**
 * Makes or runs something on request (the application's lazy factories, the receiver's events).
 */
public interface Provider {
    Object get();
}
