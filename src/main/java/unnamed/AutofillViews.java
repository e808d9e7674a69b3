package unnamed;

import android.view.View;

/**
 * Autofill settings of views.
 */
public final class AutofillViews {
    private AutofillViews() {
    }

    public static void markImportant(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
