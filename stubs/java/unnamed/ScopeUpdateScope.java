package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose: ScopeUpdateScope, which endRestartGroup returns for re-running one group.
 * The stand-in always re-runs the whole content, so Composer.endRestartGroup hands out none.
 */
public final class ScopeUpdateScope {
    public Function2 block;
}
