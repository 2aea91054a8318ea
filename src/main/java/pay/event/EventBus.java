/*
 * Process-wide publish/subscribe bus keyed by event class name. register files a listener under
 * every class it reports and unregister removes it; post looks up the event's exact runtime class
 * and queues one EventDispatchTask per listener on a main-looper Handler, so delivery always
 * happens later on the main thread. Events with no registered listener are dropped, and all three
 * methods lock on the bus instance.
 */
package pay.event;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public static final Handler mainHandler;
    public static final HashMap<String, LinkedList<EventListener>> subscribers;

    /**
     * 注册观察者
     *
     * @param listener 观察者
     */
    public final synchronized void register(@Nullable EventListener listener) {
        if (listener != null) {
            Class[] events = listener.getSubscribedEvents();
            if (events != null) {
                int i = 0;

                for (int length = events.length; i < length; ++i) {
                    Class eventClass = events[i];
                    LinkedList list;
                    // Lists are made on first registration for a class and stay in the map even
                    // after unregister empties them.
                    if ((list = INSTANCE.subscribers.get(eventClass.getName())) == null) {
                        INSTANCE.subscribers.put(eventClass.getName(), list = new LinkedList());
                    }

                    // Duplicates are skipped, so registering twice still yields one delivery per
                    // post.
                    if (!list.contains(listener)) {
                        list.add(listener);
                    }
                }
            }
        }
    }


    /**
     * 解注册观察者
     *
     * @param listener 观察者
     */
    public final synchronized void unregister(@Nullable EventListener listener) {
        if (listener != null) {
            Class[] events = listener.getSubscribedEvents();
            if (events != null) {
                int i = 0;

                for (int length = events.length; i < length; ++i) {
                    Class eventClass = events[i];

                    LinkedList list;
                    if ((list = subscribers.get(eventClass.getName())) != null) {
                        list.removeLastOccurrence(listener);
                    }
                }
            }
        }
    }

    /**
     * 发送消息到观察者
     *
     * @param event 消息数据
     */
    public final synchronized void post(@NotNull BaseEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");

        LinkedList<EventListener> listeners;
        // Lookup uses the exact class name, so a listener of BaseEvent never receives subclass
        // events.
        if ((listeners = INSTANCE.subscribers.get(event.getClass().getName())) != null) {

            for (EventListener listener : listeners) {
                // Tasks are built now, so a listener unregistered before its task runs still
                // receives this event.
                EventBus.mainHandler.post((Runnable) (new EventDispatchTask(listener, event)));
            }
        }
    }


    static {
        mainHandler = new Handler(Looper.getMainLooper());
        subscribers = new HashMap();
    }
}
