/*
 * Builds a DeadlineResult by comparing the two int halves of a packed time with the halves of a
 * packed target. computeDeadline may call itself once with a shifted time and target and take the
 * clamped value of that result.
 */
package unnamed;

public final class TimeSlice {
    public final SliceClock clock;
    public final long baseTime;
    public final int offsetHigh;
    public final int offsetLow;

    public TimeSlice(SliceClock clock, long baseTime, int offsetHigh, int offsetLow) {
        this.clock = clock;
        this.baseTime = baseTime;
        this.offsetHigh = offsetHigh;
        this.offsetLow = offsetLow;
    }

    /**
     * Returns null on every path. The clock is only checked for null when deadline.clamped is set.
     */
    public final StringFormatter clampSchedule(DeadlineResult deadline, boolean strict, int startIndex, int endIndex, int minWindow, int maxWindow) {
        if (deadline.clamped) {
            clock.getClass();
        }
        return null;
    }

    public final DeadlineResult computeDeadline(boolean strict, int mode, long now, IntIntPair target, int depth, int minDelay, int extraDelay, boolean skipCheck, boolean flag) {
        // The sum becomes minDelay for the nested call, which is passed 0 as its extraDelay.
        int totalDelay = minDelay + extraDelay;
        if (target == null) {
            return new DeadlineResult(true, true);
        }
        long targetTime = target.packedValue;
        this.clock.getClass();
        // The packed values hold two ints: the high half and the low half are compared separately.
        if (depth >= Integer.MAX_VALUE || (int) (now & 0xffffffffL) - (int) (targetTime & 0xffffffffL) < 0) {
            return new DeadlineResult(true, true);
        }
        // Mode 0 always ends here with (false, false), which is why the nested call, made with
        // mode 0, never calls itself again.
        if (mode == 0 || mode < Integer.MAX_VALUE && (int) (now >> 32) - (int) (targetTime >> 32) >= 0) {
            return new DeadlineResult(false, false);
        }
        if (skipCheck) {
            return new DeadlineResult(true, true);
        }
        // The nested time takes its high half from baseTime and its low half reduced by offsetLow
        // and extraDelay; the nested target keeps its low half and has its high half reduced by
        // offsetHigh.
        long nestedNow = IntIntPair.pack(IntIntPair.first(baseTime), (int) (now & 0xffffffffL) - offsetLow - extraDelay);
        long nestedTarget = IntIntPair.pack((int) (targetTime >> 32) - this.offsetHigh, (int) (targetTime & 0xffffffffL));
        DeadlineResult nested = computeDeadline(strict, 0, nestedNow, new IntIntPair(nestedTarget), depth + 1, totalDelay, 0, true, false);
        return new DeadlineResult(true, nested.clamped);
    }
}
