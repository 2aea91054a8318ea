package com.bytedance.webx.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import core.base.ExtendableBase;

/**
 * Stand-in for the WebX SDK's event manager (com.bytedance.webx.event.EventManager, served by no
 * registry): per context, plugins subscribe listeners to an event name with a priority, and
 * a(context, name) hands back the listener with the highest priority (null when none);
 * a(context, listener, name) the one after that listener (null at the end of the chain).
 */
public final class EventManager {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityRegion {
    }

    private static final Map<Object, Map<String, List<Object[]>>> EVENTS = new WeakHashMap<>();

    private EventManager() {
    }

    public static void a(Object context, String eventName, ExtendableBase listener) {
        a(context, eventName, listener, 0);
    }

    public static synchronized void a(Object context, String eventName, ExtendableBase listener, int priority) {
        Map<String, List<Object[]>> byName = EVENTS.get(context);
        if (byName == null) {
            byName = new HashMap<>();
            EVENTS.put(context, byName);
        }
        List<Object[]> list = byName.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            byName.put(eventName, list);
        }
        int index = 0;
        while (index < list.size() && (Integer) list.get(index)[1] >= priority) {
            index++;
        }
        list.add(index, new Object[]{listener, priority});
    }

    public static synchronized ExtendableBase a(Object context, String eventName) {
        Map<String, List<Object[]>> byName = EVENTS.get(context);
        List<Object[]> list = byName == null ? null : byName.get(eventName);
        return list == null || list.isEmpty() ? null : (ExtendableBase) list.get(0)[0];
    }

    public static synchronized ExtendableBase a(Object context, ExtendableBase current, String eventName) {
        Map<String, List<Object[]>> byName = EVENTS.get(context);
        List<Object[]> list = byName == null ? null : byName.get(eventName);
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)[0] == current) {
                return i + 1 < list.size() ? (ExtendableBase) list.get(i + 1)[0] : null;
            }
        }
        return null;
    }
}
