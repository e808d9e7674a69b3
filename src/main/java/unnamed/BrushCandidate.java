package unnamed;

/** Where the calibration hint goes: its text, its size, and its top-left corner (px). */
public final class BrushCandidate {
    public final Brush brush;
    public final CandidateSize size;
    public final int x;
    public final int y;

    public BrushCandidate(Brush brush, CandidateSize size, int x, int y) {
        this.brush = brush;
        this.size = size;
        this.x = x;
        this.y = y;
    }
}
