/*
 * create builds the component from a Context; dependencies returns a raw list of what must be
 * created first.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A component created at startup (LocaleCache kind 1), after the component classes it depends on.
 */
public interface StartupComponent {
    Object create(Context context);

    List dependencies();
}
