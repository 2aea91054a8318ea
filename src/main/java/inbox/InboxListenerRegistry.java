/*
 * Process-wide set of persistent-connection listeners that receive inbox payloads. Adding and
 * removing go through the ListenerRegistrar companion and lock on LOCK. dispatch copies the set
 * under that lock and calls each listener outside it. A listener can therefore add or remove
 * listeners during a call without a ConcurrentModificationException, and without the lock being
 * held while it runs.
 */
package inbox;

import androidx.annotation.GuardedBy;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InboxListenerRegistry {
    @NotNull
    public static final ListenerRegistrar Companion = new ListenerRegistrar(null);

    public static final Object LOCK = new Object();

    @GuardedBy("mLock")
    public static final Set<OnPersistentConnMsgListener> listeners = new LinkedHashSet<>();

    public final void dispatch(@NotNull PB_InboxPayload$InboxPayload inboxPayload) {
        Intrinsics.checkNotNullParameter(inboxPayload, "inboxPayload");
        Iterator<OnPersistentConnMsgListener> iterator;
        synchronized (LOCK) {
            // Snapshot taken under the lock: listeners added or removed after this point are not
            // seen by the current dispatch.
            iterator = new LinkedHashSet<>(listeners).iterator();
        }

        while (iterator.hasNext()) {
            OnPersistentConnMsgListener listener = iterator.next();
            // An exception from one listener leaves the loop, so listeners later in the order do
            // not get this payload.
            listener.onReceiveMsg(inboxPayload);
        }

    }


    public static final class ListenerRegistrar {
        public ListenerRegistrar() {
        }

        public final void addListener(@NotNull OnPersistentConnMsgListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            synchronized (InboxListenerRegistry.LOCK) {

                String prefix = "onReceiveMsg, addListener: ";
                Class<?> listenerClass = listener.getClass();
                Logger.i(prefix + listenerClass);
                InboxListenerRegistry.listeners.add(listener);
            }

        }

        public final void removeListener(@NotNull OnPersistentConnMsgListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            synchronized (InboxListenerRegistry.LOCK) {

                // Removing a listener that was never added leaves the set unchanged.
                InboxListenerRegistry.listeners.remove(listener);
            }

        }

        public ListenerRegistrar(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
