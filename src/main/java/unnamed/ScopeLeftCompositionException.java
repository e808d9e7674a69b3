/*
 * MessageException whose text is chosen by code: 1 gives one wording, any other value the other; 1
 * is always passed upward.
 */
package unnamed;

public final class ScopeLeftCompositionException extends MessageException {
    public ScopeLeftCompositionException(byte code) {
        super(code == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", (byte) 1);
    }
}
