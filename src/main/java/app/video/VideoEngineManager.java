/*
 * Sets up the TTVideoEngine video engine. init connects the engine's event manager to a shared
 * VideoEventDispatcher, initializes InteractManager and can start the data loader. startDataLoader
 * sets engine options, registers a LegendDataLoader listener and starts the loader with the app
 * channel, then reports the outcome through Analytics. The static fields hold process-wide state
 * shared by all callers, and callbacks passed to addListener receive engine events through the
 * dispatcher.
 */
package app.video;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.common.video.utils.InteractManager;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.log.VideoEventManager;

import app.common.ViewContextKt;
import app.storage.StorageUtils;
import app.preload.LegendDataLoader;
import app.infra.tracking.Analytics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class VideoEngineManager {
    @NotNull
    public static final VideoEngineManager instance;
    public static final VideoEventDispatcher listener;
    /**
     * Set only after a successful start, so calling startDataLoader again after a failure retries
     * the whole sequence.
     */
    public static boolean dataLoaderStarted;
    /**
     * Set true in the static block and not changed anywhere in this class.
     */
    public static boolean enabled;

    public final void init(boolean startDataLoaders) {
        VideoEventManager.instance.setLoggerVersion(2);
        VideoEventManager.instance.setListener(listener);
        InteractManager.instance.init();
        if (startDataLoaders) {
            startDataLoader();
        }

    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void startDataLoader() {
        if (dataLoaderStarted) {
            return;
        }

        // Options and the loader listener are applied again on every attempt, including retries
        // after a failure.
        configureEngine();
        TTVideoEngine.setDataLoaderListener(new LegendDataLoader());

        boolean success = true;
        try {
            TTVideoEngine.startDataLoader(BaseApplication.companion.getChannel());
            // Mask 2 makes the helper pass a null message. This call is inside the try, so if the
            // success report itself throws, the catch sends a second report marked as a failure.
            reportInitResult$default(this, true, null, 2, null);
        } catch (Throwable e) {
            // Any Throwable is caught, errors included; its message may be null, and then no msg
            // extra is added.
            reportInitResult(false, e.getMessage());
            success = false;
        }

        dataLoaderStarted = success;
    }

    public final void addListener(@NotNull VideoEventCallback lis) {
        listener.addListener(lis);
    }

    public final void removeListener(@NotNull VideoEventCallback lis) {
        listener.removeListener(lis);
    }

    /**
     * Every call writes the same option values, with the video directory from StorageUtils as the
     * string option.
     */
    public final void configureEngine() {
        // Raw engine option keys
        TTVideoEngine.setStringValue(0, StorageUtils.instance.getVideoDir());
        TTVideoEngine.setIntValue(1, 209715200);
        TTVideoEngine.setIntValue(7, 1);
        TTVideoEngine.setIntValue(8, 1);
        TTVideoEngine.setIntValue(90, 0);
        TTVideoEngine.setIntValue(91, 2);
        TTVideoEngine.setIntValue(92, 1);
    }

    public static void reportInitResult$default(VideoEngineManager videoEngineManager, boolean z, String str, int i, Object obj) {
        // Bit 1 of the mask marks the message argument as defaulted, which replaces it with null.
        if ((i & 2) != 0) {
            str = null;
        }
        videoEngineManager.reportInitResult(z, str);
    }

    public final void reportInitResult(boolean success, String exception) {
        try {
            ViewContextKt.toInt(success);
            // Logs 1 for success and 0 for failure, with the exception message under msg only when
            // there is one.
            int result = success ? 1 : 0;
            JSONObject extras = new JSONObject();
            if (exception != null) {
                extras.put("msg", exception);
            }

            Analytics.logEvent("video_data_loader_init", result, extras);
        } catch (Throwable e) {
            // Failures from building the JSON or logging are passed on to the caller without a
            // checked wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        final VideoEngineManager manager = new VideoEngineManager();
        instance = manager;
        // Created here, before init registers it with VideoEventManager, so addListener works even
        // before init runs.
        listener = new VideoEventDispatcher();
        enabled = true;
    }
}
