/*
 * A ViewModelProvider factory holding an arbitrary value and a kind tag. create reads neither kind
 * nor the extras. It treats value as an Activity, gets the application's lazily built session, and
 * wraps that session's updates in a new StateViewModel.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.briroria.pixel.projector.ProjectorApplication;

/**
 * Two roles chosen by kind. Kind 18 wraps a View as its software-keyboard controller, which the
 * insets controllers keep. Kind 10 is the factory of StateViewModel; value is the activity, and
 * the model works for the application's update feature.
 */
public final class ObjectWrapper implements ViewModelProvider.Factory {
    public final Object value;
    public final byte kind;

    public ObjectWrapper(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // value must be an Activity whose application is a ProjectorApplication; otherwise a
        // ClassCastException escapes create.
        ProjectorApplication application = (ProjectorApplication) ((Activity) value).getApplication();
        ProjectorSession session = (ProjectorSession) application.sessionLazy.getValue();
        // cast throws ClassCastException when the requested class cannot hold a StateViewModel.
        return modelClass.cast(new StateViewModel(session.updates));
    }
}
