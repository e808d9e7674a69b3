/*
 * A platform android.app.Fragment with a public no-argument constructor; its nested class
 * implements every ActivityLifecycleCallbacks method with an empty body.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The headless fragment added once to an activity to follow its lifecycle.
 */
public class LifecycleReportFragment extends Fragment {
    /**
     * The framework re-creates fragments reflectively, which needs this public empty constructor.
     */
    public LifecycleReportFragment() {
    }

    /**
     * Activity lifecycle callbacks registered on SDK 29 and above.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Every callback below is empty, so registering this object has no effect on activities by
         * itself.
         */
        public LifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
