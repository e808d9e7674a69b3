/*
 * Float animation spec built from three functions of initial value, target and initial velocity:
 * the total duration in nanoseconds, and the value and velocity at a given play time.
 */
package unnamed;

public interface ValueCodec extends AnimationSpec {

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /**
     * Ignores spec and returns a new ProjectorSessionController wrapping this object; each call
     * builds a separate one.
     */
    @Override
    default Controller vectorize(Config
                                                 spec) {
        return new ProjectorSessionController(this);
    }

    /**
     * Takes the duration for the inputs, then passes that duration, with the same three floats, to
     * getVelocityFromNanos.
     */
    default float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        long durationNanos = getDurationNanos(initialValue, targetValue, initialVelocity);
        return getVelocityFromNanos(durationNanos, initialValue, targetValue, initialVelocity);
    }
}
