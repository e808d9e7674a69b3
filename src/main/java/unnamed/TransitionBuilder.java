/*
 * Two distinct TransitionResult singletons, created when the class loads; callers tell them apart
 * by identity.
 */
package unnamed;

/**
 * The two shared results TransitionTargetMapper falls back to.
 */
public final class TransitionBuilder {
    public static final TransitionResult DEFAULT_RESULT = new TransitionResult();
    public static final TransitionResult FALLBACK_RESULT = new TransitionResult();

    private TransitionBuilder() {
    }
}
