package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose: the placement block handed to MeasureScope.layout. Kind 14 places the
 * measured hint (when there is one) at its candidate's position; the other kinds place nothing.
 */
public final class PlacementLambda implements Function1 {
    public final byte kind;
    public final Placeable placeable;
    public final BrushCandidate candidate;

    public PlacementLambda(byte kind) {
        this(null, null, kind);
    }

    public PlacementLambda(Placeable placeable, BrushCandidate candidate, byte kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.candidate = candidate;
    }

    @Override
    public Object invoke(Object placementScope) {
        if (kind == 14 && placeable != null && candidate != null) {
            placeable.place(candidate.x, candidate.y);
        }
        return Unit.INSTANCE;
    }
}
