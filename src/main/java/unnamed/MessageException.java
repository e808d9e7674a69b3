/*
 * Because it extends CancellationException, throwing it is seen by coroutines as cancellation, not
 * failure; kind is a tag fixed at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellation carrying a fixed message (ScopeLeftCompositionException).
 */
public class MessageException extends CancellationException {
    public final byte kind;

    public MessageException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
