/*
 * Keeps the message listener behind a static weak reference, so holding it does not stop it from
 * being collected.
 */
package event.listener;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public final class ListenerHolder {
    public static final ListenerHolder INSTANCE = new ListenerHolder();

    public static WeakReference<EventMessageListener> listener;

    @Nullable
    public final EventMessageListener getListener() {
        WeakReference<EventMessageListener> listenerRef = listener;
        // Returns null both when no listener was set and when it has been collected.
        return listenerRef != null ? (EventMessageListener) listenerRef.get() : null;
    }
}
