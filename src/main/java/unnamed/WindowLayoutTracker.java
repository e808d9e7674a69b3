/*
 * Shares one MulticastConsumer per Context among layout listeners and keeps three maps in step
 * under one ReentrantLock: context to consumer, listener to context, and consumer to Activity
 * registration. The first listener for a context creates its consumer. For an Activity, that
 * consumer is registered with the extensions adapter, which feeds layout updates to its accept;
 * any other context gets a single empty WindowLayoutInfo at once. When the last listener of a
 * context is removed, its consumer is dropped, and for an Activity the stored registration's
 * callback runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public class WindowLayoutTracker extends TrackerBase {
    public final WindowLayoutComponent windowLayoutComponent;
    public final ExtensionsAdapter extensionsAdapter;
    public final ReentrantLock lock;
    public final LinkedHashMap consumersByContext;
    /**
     * Lets removeListener find the context, and through it the consumer, from the listener alone.
     */
    public final LinkedHashMap contextsByListener;
    /**
     * Only consumers of Activity contexts get an entry here.
     */
    public final LinkedHashMap activityRegistrations;

    public WindowLayoutTracker(WindowLayoutComponent windowLayoutComponent, ExtensionsAdapter extensionsAdapter) {
        this.windowLayoutComponent = windowLayoutComponent;
        this.extensionsAdapter = extensionsAdapter;
        this.lock = new ReentrantLock();
        this.consumersByContext = new LinkedHashMap();
        this.contextsByListener = new LinkedHashMap();
        this.activityRegistrations = new LinkedHashMap();
    }

    @Override
    public void addListener(Context context, Executor executor, LayoutListener layoutListener) {
        Map contextsByListener;
        LinkedHashMap consumersByContext = this.consumersByContext;
        ReentrantLock lock = this.lock;
        // All three maps change only under this lock, so two threads adding the first listener for
        // one context cannot build two consumers.
        lock.lock();
        try {
        MulticastConsumer multicastConsumer = (MulticastConsumer) consumersByContext.get(context);
        contextsByListener = this.contextsByListener;
        // An existing consumer only gains the listener; no new registration is made.
        if (multicastConsumer != null) {
            multicastConsumer.addListener(layoutListener);
            contextsByListener.put(layoutListener, context);
        } else {
            MulticastConsumer consumer = new MulticastConsumer(context);
            consumersByContext.put(context, consumer);
            // The listener is added before the Activity registration, so any value the consumer
            // receives during register already reaches it.
            contextsByListener.put(layoutListener, context);
            consumer.addListener(layoutListener);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Registration registration = this.extensionsAdapter.register(windowLayoutComponent,
                        Reflection.getOrCreateKotlinClass(WindowLayoutInfo.class), activity,
                        new AcceptReference(1, consumer, MulticastConsumer.class, "accept",
                                "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0));
                this.activityRegistrations.put(consumer, registration);
            } else {
                // A non-Activity context gets one empty WindowLayoutInfo at once and no
                // registration, so it never appears in activityRegistrations.
                consumer.accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
            }
        }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void removeListener(LayoutListener layoutListener) {
        LinkedHashMap consumersByContext = this.consumersByContext;
        LinkedHashMap contextsByListener = this.contextsByListener;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Context context = (Context) contextsByListener.get(layoutListener);
            // An unknown listener, or a context without a consumer, is ignored, so a second remove
            // does nothing.
            if (context == null) {
                return;
            }

            MulticastConsumer multicastConsumer = (MulticastConsumer) consumersByContext.get(context);
            if (multicastConsumer == null) {
                return;
            }

            Set listeners = multicastConsumer.registeredListeners;
            ReentrantLock consumerLock = multicastConsumer.globalLock;
            // The consumer's globalLock guards its listener set and is taken while the tracker
            // lock is held, so the lock order is tracker, then consumer.
            consumerLock.lock();
            try {
                listeners.remove(layoutListener);
            } finally {
                consumerLock.unlock();
            }
            contextsByListener.remove(layoutListener);
            // isEmpty is read after the consumer lock is released, but the tracker lock still
            // keeps addListener from adding to this consumer in between.
            if (listeners.isEmpty()) {
                consumersByContext.remove(context);
                // Dropping the context's entry means a later addListener builds a fresh consumer;
                // for an Activity, the registration's callback is then invoked with its receiver
                // and listener.
                Registration registration = (Registration) this.activityRegistrations.remove(multicastConsumer);
                if (registration != null) {
                    registration.callback.invoke(registration.receiver, registration.listener);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
