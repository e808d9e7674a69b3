package unnamed;

import android.view.Gravity;

/** Stands in for Compose: the Alignment constants the bodies use. */
public final class Alignments {
    public static final HorizontalAlignment start = new HorizontalAlignment(Gravity.START);
    public static final HorizontalAlignment START = start;
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    public static final BoxAlignment center = new BoxAlignment(Gravity.CENTER);
    public static final BoxAlignment centerStart = new BoxAlignment(Gravity.CENTER_VERTICAL | Gravity.START);
    public static final BoxAlignment centerEnd = new BoxAlignment(Gravity.CENTER_VERTICAL | Gravity.END);
    public static final BoxAlignment bottomCenter = new BoxAlignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    private Alignments() {
    }
}
