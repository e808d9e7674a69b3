/*
 * Keeps the Context given to its constructor; the public clipboard field stays null until code
 * assigns it.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper implements ClipboardOwner {
    public ClipboardManager clipboard;
    public final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }
}
