/*
 * Singleton that decides whether preloading is allowed and submits preload tasks to TTVideoEngine.
 * The player callbacks e and h call updatePreloadState, and i calls setEnablePreload directly.
 * Both routes end in setEnablePreload, which flips the static enablePreload flag. Turning the flag
 * off cancels every engine preload task, and turning it from off to on publishes a
 * PreloadEnableEvent. preload drops requests while the flag is off. If the cache already holds
 * enough data, it reports success at once. Otherwise it queues an engine task wrapped in a
 * PreloadCallback.
 */
package app.preload;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

import java.lang.ref.WeakReference;

import k.r0.b.a0.a.q_2;

import app.video.gesture.PlayerEventAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VideoPreloader extends PlayerEventAdapter {
    public static final VideoPreloader INSTANCE = new VideoPreloader();

    /**
     * Shared by every caller. It starts true, so requests are accepted before any player callback
     * arrives.
     */
    public static boolean enablePreload = true;

    public final void setEnablePreload(boolean enable) {
        boolean wasEnabled = enablePreload;
        enablePreload = enable;
        // The event is published only on an off-to-on transition, so setting true repeatedly
        // publishes nothing further.
        if (!wasEnabled && enable) {
            t.b.a.c.e().a(new PreloadEnableEvent(enable));
        }
        Logger.d("legend-preload", "enablePreload = " + enablePreload);
        // Every disable call cancels all preload tasks, even when preloading was already off.
        if (!enable) {
            TTVideoEngine.cancelAllPreloadTasks();
        }
    }

    @Override
    public void e(@Nullable q_2 videoStateInquirer, @Nullable k.r0.b.a0.e.b config, int value) {
        super.e(videoStateInquirer, config, value);
        // Both the model and the resolution must be present; otherwise the preload state is left
        // unchanged.
        if ((videoStateInquirer != null ? videoStateInquirer.h() : null) != null && videoStateInquirer.getResolution() != null) {
            VideoModel model = videoStateInquirer.h();
            Intrinsics.checkExpressionValueIsNotNull(model, "videoStateInquirer.videoModel");
            Resolution resolution = videoStateInquirer.getResolution();
            Intrinsics.checkExpressionValueIsNotNull(resolution, "videoStateInquirer.resolution");
            // Mask 4 forces forceEnable to false, so the current video's cache state decides.
            updatePreloadState$default(this, model, resolution, false, 4, null);
        }
    }

    @Override
    public void h(@Nullable q_2 videoStateInquirer, @Nullable k.r0.b.a0.e.b config) {
        super.h(videoStateInquirer, config);
        if ((videoStateInquirer != null ? videoStateInquirer.h() : null) != null && videoStateInquirer.getResolution() != null) {
            VideoModel model = videoStateInquirer.h();
            Intrinsics.checkExpressionValueIsNotNull(model, "videoStateInquirer.videoModel");
            Resolution resolution = videoStateInquirer.getResolution();
            Intrinsics.checkExpressionValueIsNotNull(resolution, "videoStateInquirer.resolution");
            // Here forceEnable is true, so preloading is turned on whatever is cached.
            updatePreloadState(model, resolution, true);
        }
    }

    @Override
    public void i(@Nullable q_2 videoStateInquirer, @Nullable k.r0.b.a0.e.b config) {
        super.i(videoStateInquirer, config);
        // i re-enables preloading unconditionally.
        setEnablePreload(true);
    }

    public static void updatePreloadState$default(VideoPreloader preloader, VideoModel model, Resolution resolution, boolean forceEnable, int mask, Object marker) {
        // When mask bit 4 is set, the passed forceEnable is replaced by false. For example, mask 4
        // with true still yields false.
        preloader.updatePreloadState(model, resolution, (mask & 4) != 0 ? false : forceEnable);
    }

    // preloading stays on only once the current video is fully cached
    public final void updatePreloadState(VideoModel model, Resolution resolution, boolean forceEnable) {
        if (forceEnable) {
            setEnablePreload(true);
            return;
        }
        // Uses the same cache key, value 15, that preload uses. A missing video info or missing
        // cache info falls through to disabling. For example, with a media size of 1000000 and
        // 400000 bytes cached, preloading turns off; with 1000000 cached, it turns on.
        VideoInfo videoInfo = model.getVideoInfo(resolution, true);
        if (videoInfo != null) {
            DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfo(videoInfo.getValueStr(15));
            if (cacheInfo != null) {
                Logger.d("legend-preload", "check current video cache mediaSize = " + cacheInfo.mMediaSize + " cached = " + cacheInfo.mCacheSizeFromZero);
                if (cacheInfo.mCacheSizeFromZero >= cacheInfo.mMediaSize) {
                    INSTANCE.setEnablePreload(true);
                    return;
                }
            }
        }
        setEnablePreload(false);
    }

    public final void preload(@NotNull VideoModel videoModel, @Nullable Resolution resolution, long preloadSize, int priority, @Nullable WeakReference<IPreLoaderItemCallBackListener> listenerRef) {
        Intrinsics.checkParameterIsNotNull(videoModel, "videoModel");
        // A disabled request returns before the cache lookup, so the listener receives no callback
        // at all.
        if (!enablePreload) {
            Logger.d("legend-preload", "preload disable! drop!");
            return;
        }
        VideoInfo videoInfo = videoModel.getVideoInfo(resolution, true);
        // cache key of the chosen resolution
        String cacheKey = videoInfo != null ? videoInfo.getValueStr(15) : null;
        DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfo(cacheKey);
        // A null cache info always leads to queueing a task. For example, with 800000 requested
        // and 1000000 cached, no task is queued and a synthetic success is sent instead. Any
        // preloadSize of 0 or less also skips when cache info exists.
        if (cacheInfo != null && cacheInfo.mCacheSizeFromZero >= preloadSize) {
            Logger.d("legend-preload", "cache enough, skip!  size = " + cacheInfo.mCacheSizeFromZero);
            // key 2 reports a successful preload
            PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(2);
            if (listenerRef != null) {
                IPreLoaderItemCallBackListener listener = listenerRef.get();
                if (listener != null) {
                    listener.preloadItemInfo(info);
                }
            }
            return;
        }
        PreloaderVideoModelItem item = new PreloaderVideoModelItem(videoModel, resolution, preloadSize, null);
        // The wrapper receives the cache key as its log key and passes engine callbacks on to the
        // same weak listener.
        item.setCallBackListener(new PreloadCallback(videoModel, resolution, preloadSize, listenerRef, cacheKey, priority));
        item.setPriorityLevel(priority);
        TTVideoEngine.addTask(item);
        Unit unit = Unit.INSTANCE;
    }

    public final void cancelAllPreload() {
        // Cancels tasks without touching enablePreload, so later preload calls still queue new
        // tasks.
        TTVideoEngine.cancelAllPreloadTasks();
    }
}
