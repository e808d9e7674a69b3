/*
 * A placement block that ignores both its scope and its kind, places nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A placement block for a layout with no children to place.
 */
public final class LayoutLambda implements Function1 {
    public final byte kind;

    public LayoutLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
