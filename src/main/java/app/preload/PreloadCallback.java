/*
 * Handles one queued preload task on behalf of the caller. Each callback from the engine is passed
 * on unchanged to the caller's listener, if that listener is still reachable. After that, a log
 * line records the task key and a short label derived from the callback's key.
 */
package app.preload;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

import java.lang.ref.WeakReference;

public final class PreloadCallback implements IPreLoaderItemCallBackListener {
    /**
     * The listener is held only weakly, so this callback does not keep it alive. If the reference
     * is null or has been cleared, forwarding is skipped.
     */
    public final WeakReference listenerRef;
    /**
     * This is the cache key VideoPreloader computed for the task. It can be null and is used only
     * in log output.
     */
    public final String taskKey;

    public PreloadCallback(VideoModel videoModel, Resolution resolution, long preloadSize, WeakReference listenerRef, String taskKey, int priority) {
        this.listenerRef = listenerRef;
        this.taskKey = taskKey;
    }

    @Override
    public final void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
        String str;
        // A null info leaves num null, so every comparison below falls through to the empty label.
        Integer num = null;
        if (preLoaderItemCallBackInfo != null) {
            num = Integer.valueOf(preLoaderItemCallBackInfo.getKey());
        }
        // The labels map as follows: 4 is fetch end, 2 is success with the cached size, 5 is
        // cancel, 3 is fail and 1 is url infos. Any other key gets an empty label.
        if (num == null || num.intValue() != 4) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 5) {
                    if (num == null || num.intValue() != 3) {
                        if (num == null || num.intValue() != 1) {
                            str = "";
                        } else {
                            str = "using urlinfos";
                        }
                    } else {
                        str = "fail";
                    }
                } else {
                    str = "cancel";
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("success preload ");
                // This branch is reached only when num is 2, so the info cannot be null here. A
                // missing progress info logs "success preload 0".
                DataLoaderHelper.DataLoaderTaskProgressInfo dataLoaderTaskProgressInfo = preLoaderItemCallBackInfo.preloadDataInfo;
                sb.append(dataLoaderTaskProgressInfo != null ? dataLoaderTaskProgressInfo.mCacheSizeFromZero : 0L);
                str = sb.toString();
            }
        } else {
            str = "fetch end videomodel";
        }
        // Forwarding happens before logging and for every key, including unrecognised ones.
        WeakReference weakReference = this.listenerRef;
        if (weakReference != null) {
            IPreLoaderItemCallBackListener listener = (IPreLoaderItemCallBackListener) weakReference.get();
            if (listener != null) {
                listener.preloadItemInfo(preLoaderItemCallBackInfo);
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("task key = ");
        sb2.append(this.taskKey);
        sb2.append(" log = ");
        sb2.append(str);
        Logger.d("legend-preload", sb2.toString());
    }
}
