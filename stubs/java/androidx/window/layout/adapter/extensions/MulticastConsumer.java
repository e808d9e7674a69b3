// Stand-in for androidx.window's MulticastConsumer (androidx.window is not on the build's class path).
package androidx.window.layout.adapter.extensions;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

/**
 * Passes each window layout value of one Context on to all listeners registered for it.
 * globalLock guards the listener set registeredListeners and the last value.
 */
public final class MulticastConsumer {
    public final Context context;
    public final ReentrantLock globalLock;
    public WindowLayoutInfo lastKnownValue;
    public final Set registeredListeners;

    public MulticastConsumer(Context context) {
        this.context = context;
        this.globalLock = new ReentrantLock();
        this.registeredListeners = new LinkedHashSet();
    }

    /** Adds a listener; it gets the last value at once when there is one. */
    public final void addListener(Consumer listener) {
        ReentrantLock lock = this.globalLock;
        lock.lock();
        try {
            if (this.lastKnownValue != null) {
                listener.accept(this.lastKnownValue);
            }
            this.registeredListeners.add(listener);
        } finally {
            lock.unlock();
        }
    }

    /** Keeps the value and hands it to every listener. */
    public final void accept(WindowLayoutInfo value) {
        ReentrantLock lock = this.globalLock;
        lock.lock();
        try {
            // Keeps and passes the extensions value as is, where the library first translates it
            // with the context into androidx.window's own layout info.
            this.lastKnownValue = value;
            for (Object listener : this.registeredListeners) {
                ((Consumer) listener).accept(value);
            }
        } finally {
            lock.unlock();
        }
    }
}
