/*
 * Provides spring easing with one shared solver. The value and velocity methods point the solver
 * at the call's target and decode the two floats it packs into a long. getDurationNanos models a
 * critically damped spring and estimates, in closed form and then by iteration, when the
 * displacement falls to one visibility threshold. Each call overwrites solver.finalPosition, so
 * the target always comes from that call's arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spring curve whose solver holds the angular frequency sqrt(stiffness), while the visibility
 * threshold, the unit getDurationNanos divides displacement and velocity by, is kept here.
 */
public final class SpringCurve implements ValueCodec {
    public final float visibilityThreshold;
    public final SpringSolver solver;

    public SpringCurve(float stiffness, float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        SpringSolver solver = new SpringSolver();
        solver.finalPosition = 1.0F;
        double defaultFrequency = Math.sqrt(50.0);
        solver.angularFrequency = defaultFrequency;
        if ((float) (defaultFrequency * defaultFrequency) <= 0.0F) {
            Intrinsics.throwIllegalArgument("Spring stiffness constant must be positive.");
        }

        // The angular frequency is sqrt(stiffness); e.g. stiffness 400 gives 20, which
        // getDurationNanos squares back to 400.
        solver.angularFrequency = Math.sqrt(stiffness);
        this.solver = solver;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time is truncated to whole milliseconds: 16,999,999 ns solves at 16 ms.
        long millis = playTimeNanos / 1000000L;
        solver.finalPosition = targetValue;
        // solve packs two floats into one long. getValueFromNanos reads the high 32 bits and
        // getVelocityFromNanos the low 32 bits.
        return Float.intBitsToFloat((int) (solver.solve(initialValue, initialVelocity, millis) >> 32));
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long millis = playTimeNanos / 1000000L;
        solver.finalPosition = targetValue;
        return Float.intBitsToFloat((int) (solver.solve(initialValue, initialVelocity, millis) & 0xffffffffL));
    }

    @Override
    public final long getDurationNanos(float start, float end, float velocity) {
        double frequency = this.solver.angularFrequency;
        double stiffness = (float) (frequency * frequency);
        double scaledVelocity = velocity / visibilityThreshold;
        // Displacement and velocity are measured in threshold units; e.g. start 1, end 0 and
        // threshold 0.01 give displacement 100.
        double displacement = (start - end) / visibilityThreshold;
        // A damping coefficient of 2 times sqrt(stiffness) makes the discriminant zero up to
        // rounding, so rate is -sqrt(stiffness), e.g. -20.
        double dampingCoefficient = Math.sqrt(stiffness) * 2.0;
        double discriminant = dampingCoefficient * dampingCoefficient - stiffness * 4.0;
        double root = discriminant < 0.0 ? 0.0 : Math.sqrt(discriminant);
        if (discriminant < 0.0) {
            Math.sqrt(Math.abs(discriminant));
        }

        double rate = (-dampingCoefficient + root) * 0.5;
        long millis;
        // Zero displacement and zero velocity mean the spring is already settled, so the duration
        // is 0.
        if (displacement == 0.0 && scaledVelocity == 0.0) {
            millis = 0L;
        } else {
            double signedVelocity = displacement < 0.0 ? -scaledVelocity : scaledVelocity;
            double absDisplacement = Math.abs(displacement);
            double scaledDisplacement = rate * absDisplacement;
            // coefficient is c in x(t) = (x0 + c·t)·e^(rate·t), with x0 = absDisplacement and the
            // velocity sign-adjusted for a positive x0.
            double coefficient = signedVelocity - scaledDisplacement;
            // Ignoring the linear term, e^(rate·t)·x0 = 1 gives this first estimate; e.g. x0 100
            // and rate -20 give about 0.23 s.
            double time = Math.log(Math.abs(1.0 / absDisplacement)) / rate;
            double estimate;
            double logCoefficient = estimate = Math.log(Math.abs(1.0 / coefficient));

            // Six fixed-point steps on rate·t solve c·t·e^(rate·t) = 1, the case where the linear
            // term dominates.
            for (int i = 0; i < 6; i++) {
                estimate = logCoefficient - Math.log(Math.abs(estimate / rate));
            }

            double secondTime = estimate / rate;
            // The later of two finite estimates wins; if the first is not finite, the second is
            // used as it stands.
            if (!Double.isInfinite(time) && !Double.isNaN(time)) {
                if (!Double.isInfinite(secondTime) && !Double.isNaN(secondTime)) {
                    time = Math.max(time, secondTime);
                }
            } else {
                time = secondTime;
            }

            // peakTime is where the derivative of x(t) is zero, and peakValue is x at that time.
            double peakTime = -(scaledDisplacement + coefficient) / (rate * coefficient);
            double peakExponent = rate * peakTime;
            double peakDisplacement = Math.exp(peakExponent) * absDisplacement;
            double peakValue = Math.exp(peakExponent) * (coefficient * peakTime) + peakDisplacement;
            boolean peakIsNaN = Double.isNaN(peakTime);
            double threshold = -1.0;
            if (!peakIsNaN && !(peakTime <= 0.0)) {
                // If that extremum comes at a positive time and reaches -1 or lower, Newton
                // instead seeks the crossing of -1, starting from -2/rate - x0/c.
                if (peakTime > 0.0 && -peakValue < 1.0) {
                    if (coefficient < 0.0 && absDisplacement > 0.0) {
                        time = 0.0;
                    }
                } else {
                    time = -(2.0 / rate) - absDisplacement / coefficient;
                    threshold = 1.0;
                }
            }

            // Newton iterations towards the settle time
            double delta = Double.MAX_VALUE;
            int iteration = 0;
            // Newton's method solves x(t) = 1, or -1 in the overshoot case, and stops once a step
            // is under 0.001 s or after 100 steps.
            while (delta > 0.001 && iteration < 100) {
                iteration++;
                double exponent = rate * time;
                double next = time - (Math.exp(exponent) * (coefficient * time + absDisplacement) + threshold)
                        / (Math.exp(exponent) * ((exponent + 1.0) * coefficient + scaledDisplacement));
                delta = Math.abs(time - next);
                time = next;
            }

            // Seconds become whole milliseconds, so every duration is a multiple of 1 ms expressed
            // in nanoseconds.
            millis = (long) (time * 1000.0);
        }

        return millis * 1000000L;
    }

    @Override
    public final float getEndVelocity(float start, float end, float velocity) {
        return 0.0F;
    }
}
