/*
 * Placement function over a list of measured children: invoke places each one at offset (0, 0) in
 * list order and returns Unit, ignoring placementScope and kind.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places every measured child at the layout's top-left corner.
 */
public class PlacementBlock implements Function1 {
    public final ArrayList placeables;
    public final byte kind;

    public PlacementBlock(ArrayList placeables, byte kind) {
        this.placeables = placeables;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        // Each element is cast to Placeable, so a wrong type throws ClassCastException midway,
        // after the earlier children are already placed.
        for (int i = 0; i < this.placeables.size(); i++) {
            ((Placeable) this.placeables.get(i)).place(0, 0);
        }
        return Unit.INSTANCE;
    }
}
