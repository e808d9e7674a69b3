/*
 * Immutable pairing of an activity result code with the Intent returned alongside it.
 */
package unnamed;

import android.content.Intent;

/**
 * A result code with the Intent that came back with it, or null.
 */
public final class IntentHolder {
    public final Intent intent;
    public final int resultCode;

    public IntentHolder(Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }
}
