package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleSupport {
    /**
     * Hands the lifecycle event to the activity's registry (androidx.lifecycle's
     * ReportFragment.dispatch). Does nothing unless the activity is a RegistryOwner. The inner
     * instanceof also skips a null registry.
     */
    public static void dispatch(Activity activity, LifecycleEvent event) {
        if (activity instanceof RegistryOwner) {
            EventRegistry registry = ((RegistryOwner) activity).getLifecycle();
            if (registry instanceof EventRegistry) {
                registry.dispatch(event);
            }
        }
    }

    public static void installLifecycleDispatcher(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.LifecycleCallbacks());
        }
        FragmentManager manager = activity.getFragmentManager();
        // The tag lookup adds the report fragment only once per activity.
        // executePendingTransactions applies the add immediately rather than later.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction()
                    .add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            manager.executePendingTransactions();
        }
    }
}
