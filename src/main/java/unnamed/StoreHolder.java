/*
 * Serves as an activity's model store or as the factory of its calibration model, depending on
 * which constructor built it. As a store, content maps keys to ViewModels, and clear shuts every
 * model down before emptying the map. As a factory, create reaches the application's receiver
 * through the owning activity and wraps it in a new CalibrationController on every call.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.briroria.pixel.projector.ProjectorApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Two roles of MainActivity's view models. The no-argument one is an activity's model store
 * (ViewModelStore): content is the LinkedHashMap from key to ViewModel that
 * ProjectorSessionController.get reads. Kind 11 is the factory of CalibrationController, which
 * works for the application's receiver; owner is the activity.
 */
public final class StoreHolder extends ContentHolder implements ViewModelProvider.Factory {
    public final Object owner;
    public final byte kind;

    public StoreHolder() {
        this(null, (byte) 0);
        // Only the store form gets a model map here; the two-argument form leaves content as
        // ContentHolder sets it.
        this.content = new LinkedHashMap<String, ViewModel>();
    }

    public StoreHolder(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // owner must be an Activity whose application is a ProjectorApplication, or the casts
        // throw ClassCastException.
        ProjectorApplication application = (ProjectorApplication) ((Activity) owner).getApplication();
        // Kotlin's Lazy.getValue builds the receiver on first access and returns that same
        // instance afterwards.
        ProjectorReceiver receiver = (ProjectorReceiver) application.receiverLazy.getValue();
        // modelClass and extras choose nothing: the result is always a CalibrationController, and
        // the cast throws ClassCastException for any class it does not fit.
        return modelClass.cast(new CalibrationController(receiver));
    }

    /** Clears every model of the store and forgets them (ViewModelStore.clear). */
    public void clear() {
        LinkedHashMap<String, ViewModel> models = (LinkedHashMap<String, ViewModel>) content;
        // Iterating over a copy of the values keeps the map itself out of the loop while each
        // model clears.
        for (ViewModel model : new ArrayList<>(models.values())) {
            model.clear$lifecycle_viewmodel_release();
        }
        // Models are forgotten only after all of them have been cleared.
        models.clear();
    }
}
