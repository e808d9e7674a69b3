/*
 * Picks a per-state target for an enter/exit transition: kind 0 gives the size target and every
 * other kind gives the offset target. The node and fullSize are captured at construction, but the
 * node's enter, exit and alignment fields are read again on every call, so the function sees their
 * current values.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Used as a Function1 over EnterExitState; the argument arrives as Object and the result is a
 * boxed IntSize or IntOffset.
 */
public final class EnterExitTargetByState extends Lambda implements Function1 {
    public final byte kind;
    public final EnterExitTransitionModifierNode node;
    public final long fullSize;

    public EnterExitTargetByState(final EnterExitTransitionModifierNode node, final long fullSize, final byte kind) {
        super(1);
        this.kind = kind;
        this.node = node;
        this.fullSize = fullSize;
    }

    /**
     * Maps an EnterExitState by its ordinal. Kind 0 returns an IntSize holding fullSize for ordinals
     * 0 to 2. Any other kind returns IntOffset(0L) for those ordinals. A higher ordinal throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public final Object invoke(final Object o) {
        final EnterExitTransitionModifierNode node = this.node;
        // Only the exact byte value 0 takes the size branch; for example, 1 and -1 both fall to
        // default.
        switch (this.kind) {
            case 0: {
                // An argument that is not an EnterExitState fails the cast with
                // ClassCastException, and a null one fails on ordinal with NullPointerException.
                switch (((EnterExitState)o).ordinal()) {
                    case 0: {
                        final ChangeSize enterChangeSize = node.enter.changeSize;
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        final ChangeSize exitChangeSize = node.exit.changeSize;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return new IntSize(this.fullSize);
            }
            default: {
                final EnterExitState state = (EnterExitState)o;
                // If either value is null, or Intrinsics.areEqual holds for them, this returns IntOffset(0L) before
                // the ordinal is checked, so a higher ordinal never throws here.
                if (node.currentAlignment == null || node.getAlignment() == null || Intrinsics.areEqual(node.currentAlignment, node.getAlignment())) {
                    return new IntOffset(0L);
                }
                // Reached only when both alignments are non-null and not equal.
                switch (state.ordinal()) {
                    case 0:
                    case 1: {
                        break;
                    }
                    case 2: {
                        final ChangeSize exitChangeSize = node.exit.changeSize;
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return new IntOffset(0L);
            }
        }
    }
}
