/*
 * Receives per-item preload callbacks from the video engine and writes a debug log line with the
 * item's key.
 */
package guide.preload;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;

public final class PreloadItemCallback implements IPreLoaderItemCallBackListener {
    public static final PreloadItemCallback instance = new PreloadItemCallback();

    public PreloadItemCallback() {
    }

    @Override // com.ss.ttvideoengine.IPreLoaderItemCallBackListener
    public final void preloadItemInfo(final PreLoaderItemCallBackInfo info) {
        // A null info is skipped; nothing in info other than its key is read.
        if (info != null) {
            Logger.d("PreloadGuideVideoTask", info.getKey() + "  预加载成功");
        }
    }
}
