/*
 * Four no-argument requests plus close; CallbackAction maps its kind codes onto the first four,
 * and CloseAction calls close.
 */
package unnamed;

/** What the update dialog's buttons ask for; the update feature implements it. */
public interface Callbacks {
    void check();

    void cancelDownload();

    void install();

    void download();

    /** Closes the dialog; exitReceiver is true when closing must also leave the receiver. */
    void close(boolean exitReceiver);
}
