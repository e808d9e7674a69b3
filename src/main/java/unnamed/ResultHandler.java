/*
 * Routes each launcher's answer by kind. Kinds 0 and 1 do nothing. Kind 2 unboxes the result code
 * and passes it to the update store.
 */
package unnamed;

import com.briroria.pixel.projector.MainActivity;

/**
 * What MainActivity does with the answer to one of its launchers: kind 0 and 1 the permission
 * launchers (the answer is a Boolean; nothing in the app waits for it), kind 2 the intent launcher
 * that runs the system installer (the answer is the result code, for the update feature).
 */
public final class ResultHandler {
    public final MainActivity activity;
    public final byte kind;

    public ResultHandler(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onResult(Object result) {
        if (kind == 2) {
            // onInstallResult records an error for any code other than RESULT_OK.
            activity.stateViewModel.store.onInstallResult((Integer) result);
        }
    }
}
