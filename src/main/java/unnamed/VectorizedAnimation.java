/*
 * Declares an animation over AnimVector values in which every query is given the initial value,
 * target and initial velocity again. Value and velocity queries also take a play time in
 * nanoseconds, getDurationNanos gives the total run length, and getEndVelocity gives the velocity
 * at the end.
 */
package unnamed;

/**
 * An animation over value vectors (Compose's VectorizedAnimationSpec): every dimension is animated
 * on its own. ValueCodec.vectorize hands one out as its Controller.
 */
public interface VectorizedAnimation extends Controller {
    long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity);

    AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity);

    AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
