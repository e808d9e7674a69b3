package unnamed;

/** Stands in for Compose: Arrangement.Top (no gap). */
public final class Arrangements {
    public static final SpacedArrangement top = new SpacedArrangement(0.0F, new ArrangementLambda((byte) 0));

    private Arrangements() {
    }
}
