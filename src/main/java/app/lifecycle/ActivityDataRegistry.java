/*
 * Stores Marker data under int ids and drops each entry when the activity it was registered with
 * is destroyed. register takes a fresh id, puts the data in dataMap and an
 * ActivityLifecycleListener in listenerMap under that same id, and hooks the listener into the
 * application's lifecycle callbacks. When the listener later calls unregister, both map entries
 * are removed and the listener is detached.
 */
package app.lifecycle;

import android.app.Activity;

import com.fenrozo.common.utility.context.BaseApplication;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 注册activity内部数据的容器类
 */
public final class ActivityDataRegistry {

    @NotNull
    public static final ActivityDataRegistry INSTANCE = new ActivityDataRegistry();

    public static final Map<Integer, Marker> dataMap = new LinkedHashMap<>();
    private static final Map<Integer, ActivityLifecycleListener> listenerMap = new LinkedHashMap<>();
    @NotNull
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    public final int register(@NotNull Activity activity, @NotNull Marker data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(data, "data");

        // Ids start at 1 and go up by one per call, so the first register returns 1 and the second
        // returns 2.
        int id = idCounter.getAndIncrement();
        dataMap.put(id, data);
        // Each registration adds its own listener, which removes this id's entry when this activity
        // is destroyed.
        ActivityLifecycleListener listener = new ActivityLifecycleListener(id, activity);
        listenerMap.put(id, listener);
        BaseApplication.Companion.getInstance().registerActivityLifecycleCallbacks(listener);
        return id;
    }

    public final void unregister(int id) {
        dataMap.remove(id);
        ActivityLifecycleListener listener = listenerMap.remove(id);
        // A second unregister of the same id, or an id never issued, finds no listener and removes
        // nothing.
        if (listener != null) {
            BaseApplication.Companion.getInstance().unregisterActivityLifecycleCallbacks(listener);
        }
    }
}
