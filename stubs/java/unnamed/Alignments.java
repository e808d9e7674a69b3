package unnamed;

import android.view.Gravity;

/** Stands in for Compose: the Alignment constants the bodies use. */
public final class Alignments {
    public static final HorizontalAlignment start = new HorizontalAlignment(Gravity.START);
    public static final HorizontalAlignment START = start;
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    public static final BoxAlignment center = new BoxAlignment(Gravity.CENTER);

    private Alignments() {
    }
}
