package unnamed;

import java.util.ArrayList;

/**
 * A PlacementBlock under the name SizeMeasurePolicy uses for its fill-max policy.
 */
public final class ListPlacement extends PlacementBlock {
    public ListPlacement(ArrayList placeables, byte kind) {
        super(placeables, kind);
    }
}
