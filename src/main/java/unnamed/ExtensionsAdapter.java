/*
 * One method links a window layout component, an activity and a consumer; the caller keeps the
 * returned Registration for that link.
 */
package unnamed;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutComponent;

import kotlin.reflect.KClass;

/**
 * Registers a consumer of values of the given type with a window extensions component.
 */
public interface ExtensionsAdapter {
    Registration register(WindowLayoutComponent component, KClass valueType, Activity activity, AcceptReference consumer);
}
