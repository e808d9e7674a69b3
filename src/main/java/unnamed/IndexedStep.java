/*
 * Compose lambda that draws DialogWidgets.indexedStep with the stored index and total. It passes
 * flags from updateChangedFlags(1) and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedStep implements Function2 {
    public final int index;
    public final int total;

    public IndexedStep(int index, int total, int changed) {
        this.index = index;
        this.total = total;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = FlagUtils.updateChangedFlags(1);
        DialogWidgets.indexedStep(index, total, composer, flags);
        return Unit.INSTANCE;
    }
}
