package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose: the scope endRestartGroup returns for re-running one group. The stand-in
 * always re-runs the whole content, so Composer.endRestartGroup hands out none.
 */
public final class RestartScope {
    public Function2 block;
}
