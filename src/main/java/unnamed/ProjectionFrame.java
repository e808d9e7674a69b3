/*
 * Immutable value that groups the four inputs of one drawn frame. Every field is final and set
 * once in the constructor, and no argument is checked.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One frame ProjectionView draws: the projection it was built for, the snapshot it shows, the
 * bitmap with one pixel per pattern cell and the legend (null when the legend is hidden).
 */
public final class ProjectionFrame {
    public final SessionState projection;
    public final ProjectorSnapshot snapshot;
    public final Bitmap bitmap;
    public final ProjectionLegendContent legend;

    public ProjectionFrame(SessionState projection, ProjectorSnapshot snapshot, Bitmap bitmap, ProjectionLegendContent legend) {
        this.projection = projection;
        this.snapshot = snapshot;
        this.bitmap = bitmap;
        this.legend = legend;
    }
}
