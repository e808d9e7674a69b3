/*
 * The edges form a singly linked chain through previous. An edge whose previous is null starts the
 * path, so walking back from the last edge gives the runs in reverse order.
 */
package unnamed;

/**
 * One edge of a minimal QR encoding path: a run of characterLength characters from fromPosition in
 * one mode and charset, linked to the edge before it.
 */
public final class ModeEdge {
    public final QrMode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int characterLength;
    public final ModeEdge previous;

    public ModeEdge(QrMode mode, int fromPosition, int charsetIndex, int characterLength, ModeEdge previous) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = charsetIndex;
        this.characterLength = characterLength;
        this.previous = previous;
    }
}
