/*
 * An immutable pair of a palette colour and its status code for one panel row.
 */
package unnamed;

/** One colour of the remote colours panel; status 0 means cells of this colour are left to do. */
public final class RemoteColorEntry {
    public final PaletteColor color;
    public final int status;

    public RemoteColorEntry(PaletteColor color, int status) {
        this.color = color;
        this.status = status;
    }
}
