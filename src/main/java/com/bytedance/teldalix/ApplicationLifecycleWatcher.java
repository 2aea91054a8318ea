/*
 * Reports when the whole app process moves to the foreground or background, and passes each change
 * to every registered WorkerCallback. Loading the class registers an observer on
 * ProcessLifecycleOwner. This happens directly when loaded on the main thread; otherwise
 * WatchStarter is posted to the main looper, because AndroidX lifecycles accept observers only on
 * the main thread. ON_START and ON_STOP hand the shared ForegroundDispatcher or
 * BackgroundDispatcher to HandlerRegistry.execute, and those walk the static callbacks list.
 */
package com.bytedance.teldalix;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

import k.i.core.WorkerCallback;
import app.log.Logger2;
import app.thread.HandlerRegistry;

import org.jetbrains.annotations.NotNull;

public final class ApplicationLifecycleWatcher {

    public static final ApplicationLifecycleWatcher instance = new ApplicationLifecycleWatcher();

    /**
     * Shared with both dispatchers. Being copy-on-write, it lets addCallback run while a dispatch
     * iterates, and each dispatch sees a snapshot taken when its iteration starts.
     */
    public static final CopyOnWriteArrayList<WorkerCallback> callbacks = new CopyOnWriteArrayList<>();

    static {
        if (!HandlerRegistry.INSTANCE.isMainThread()) {
            new Handler(Looper.getMainLooper()).post(WatchStarter.INSTANCE);
        } else {
            instance.watchLifecycle();
        }
    }

    /**
     * Ignores its argument and always returns the single static list.
     */
    public static final CopyOnWriteArrayList getCallbacks(ApplicationLifecycleWatcher watcher) {
        return callbacks;
    }

    public final void watchLifecycle() {
        try {
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            owner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public final void onStart() {
                    ApplicationLifecycleWatcher.instance.dispatchForeground();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public final void onStop() {
                    ApplicationLifecycleWatcher.instance.dispatchBackground();
                }
            });
        } catch (Exception e) {
            // If registration throws, the failure is only logged, and no callback will ever
            // receive an event.
            Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
        }

    }

    /**
     * Duplicates are not filtered, so a callback added twice is invoked twice per event. A late
     * addition receives only events that happen after it is added.
     */
    public final void addCallback(@NotNull WorkerCallback callback) {
        callbacks.add(callback);
    }

    public final void dispatchForeground() {
        HandlerRegistry.INSTANCE.execute(ForegroundDispatcher.INSTANCE);
    }

    public final void dispatchBackground() {
        HandlerRegistry.INSTANCE.execute(BackgroundDispatcher.INSTANCE);
    }
}
