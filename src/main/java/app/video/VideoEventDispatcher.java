/*
 * Passes each batch of video engine events on to the registered VideoEventCallback objects.
 * Callbacks are held only through weak references, so one that nothing else references strongly
 * stops receiving events. Each engine notification fetches a single batch and hands that same
 * array to every live callback.
 */
package app.video;

import com.ss.ttvideoengine.log.VideoEventListener;
import com.ss.ttvideoengine.log.VideoEventManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common.ViewContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEventDispatcher implements VideoEventListener {
    /**
     * Adding the same callback twice creates two entries, so it then receives every batch twice.
     */
    public final List<WeakReference<VideoEventCallback>> listeners;

    public final void addListener(@NotNull VideoEventCallback lis) {
        // Only a weak reference is kept, so the caller must keep the callback strongly reachable
        // for as long as it should get events.
        WeakReference<VideoEventCallback> reference = new WeakReference<>(lis);
        this.listeners.add(reference);
    }

    public final void removeListener(@NotNull VideoEventCallback lis) {

        final class RemoveListenerTask extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                this.removeMatching();
                return Unit.INSTANCE;
            }

            private void removeMatching() {
                // Removes every entry whose referent equals lis, so all duplicates go; entries
                // whose referent was already collected compare as null against the non-null lis
                // and stay in the list.
                CollectionsKt.removeAll(listeners, new Function1<WeakReference<VideoEventCallback>, Boolean>() {
                    @Override
                    public Boolean invoke(@Nullable WeakReference<VideoEventCallback> reference) {
                        return Intrinsics.areEqual(reference != null ? reference.get() : null, lis);
                    }
                });
            }

            RemoveListenerTask() {
                super(0);
            }
        }

        ViewContextKt.runSafely(null, new RemoveListenerTask());
    }

    @Override
    public void onEvent() {
        // The batch is fetched once per notification and shared by all callbacks; a null batch
        // skips delivery.
        JSONArray events = VideoEventManager.instance.popAllEvents();
        if (events != null) {
            for (WeakReference<VideoEventCallback> reference : listeners) {
                VideoEventCallback callback;
                if (reference != null) {
                    callback = reference.get();
                } else {
                    callback = null;
                }
                // A cleared reference or a null entry gives null and is skipped.
                if (callback != null) {
                    callback.onEvents(events);
                }
            }
        }

    }

    @Override
    public void onEventV2(@Nullable String location) {
        // Works like onEvent but fetches from the V2 event source and forwards location unchanged,
        // even when it is null.
        JSONArray events = VideoEventManager.instance.popAllEventsV2();
        if (events != null) {
            for (WeakReference<VideoEventCallback> reference : this.listeners) {
                VideoEventCallback callback;
                if (reference != null) {
                    callback = reference.get();
                } else {
                    callback = null;
                }
                if (callback != null) {
                    callback.onEventsV2(events, location);
                }
            }
        }

    }

    public VideoEventDispatcher() {
        this.listeners = new ArrayList<>();
    }
}
