/*
 * Maps a TransitionScope to a TransitionResult, where kind alone decides the outcome. kind 0
 * returns TransitionBuilder.DEFAULT_RESULT and any other kind returns FALLBACK_RESULT, whichever
 * transition the scope reports. The scope is tested for PreEnter to Visible first, then for
 * Visible to PostExit, and the owner's matching enter or exit spec is read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitionTargetMapper extends Lambda implements Function1 {
    public final byte kind;
    public final TransitionOwner owner;

    public TransitionTargetMapper(TransitionOwner owner, byte kind) {
        // Arity 1 for Kotlin's Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        EnterExitState postExit = EnterExitState.PostExit;
        EnterExitState visible = EnterExitState.Visible;
        EnterExitState preEnter = EnterExitState.PreEnter;
        switch (this.kind) {
            case 0: {
                TransitionScope scope = (TransitionScope) arg;
                TransitionResult result = null;
                // The enter test runs first, so a scope reporting both transitions takes the enter
                // branch.
                if (scope.hasTransition(preEnter, visible)) {
                    TransitionSpec spec = this.owner.enter.spec;
                } else if (scope.hasTransition(visible, postExit)) {
                    TransitionSpec spec = this.owner.exit.spec;
                } else {
                    result = TransitionBuilder.DEFAULT_RESULT;
                }

                // result is still null after the enter and exit branches, so they also end at
                // DEFAULT_RESULT.
                return result == null ? TransitionBuilder.DEFAULT_RESULT : result;
            }

            default: {
                TransitionScope scope = (TransitionScope) arg;
                TransitionResult result;
                if (scope.hasTransition(preEnter, visible)) {
                    TransitionSpec spec = this.owner.enter.spec;
                    result = TransitionBuilder.FALLBACK_RESULT;
                } else if (scope.hasTransition(visible, postExit)) {
                    TransitionSpec spec = this.owner.exit.spec;
                    result = TransitionBuilder.FALLBACK_RESULT;
                } else {
                    result = TransitionBuilder.FALLBACK_RESULT;
                }

                return result;
            }
        }
    }
}
