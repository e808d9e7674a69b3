/*
 * A single setter callback; each call delivers one boolean to the implementer.
 */
package unnamed;

/**
 * Receives one boolean (ConditionalInvoker writes its result here).
 */
public interface BooleanSink {
    void set(boolean value);
}
