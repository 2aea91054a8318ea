/*
 * Starts video monitoring and forwards the video engine's event batches to TeaAgent. init sets up
 * the monitor manager and the engine before the shared callback is added as an engine listener. In
 * onEventsV2, each event object gets a fixed marker field. It is then sent as a v3 event named by
 * the tag, or as a misc log under a fixed type when the tag is null or empty.
 */
package app.startup;

import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.TeaAgent;

import app.sdk.video.VideoMonitorManager;
import app.video.VideoEngineManager;
import app.video.VideoEventCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoMonitorRegistrar {
    @NotNull
    public static final VideoMonitorRegistrar INSTANCE;
    public static final VideoEventCallback monitorCallback;

    public final void init() {
        VideoMonitorManager.instance.init(BaseApplication.Companion.getInstance());
        VideoEngineManager.instance.init(true);
        registerMonitorCallback();
    }

    public final void registerMonitorCallback() {
        // Adds the one static callback; each call passes the same object.
        VideoEngineManager.instance.addListener(monitorCallback);
    }

    static {
        VideoMonitorRegistrar instance = new VideoMonitorRegistrar();
        INSTANCE = instance;
        monitorCallback = new VideoEventCallback() {
            @Override
            public void onEvents(@NotNull JSONArray array) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                }
            }

            @Override
            public void onEventsV2(@NotNull JSONArray array, @Nullable String tag) {
                try {
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        // getJSONObject sits outside the inner try, so a non-object entry raises
                        // JSONException to the outer catch and ends the whole batch; a failure in
                        // put only skips that one event.
                        JSONObject jsonObject = array.getJSONObject(i);
                        try {
                            jsonObject.put("params_for_spacial", "videoplay_monitor");
                            if (tag != null) {
                                String nonEmptyTag;
                                // An empty tag is treated like null, so "" sends the event to the
                                // misc log.
                                if (tag.length() > 0) {
                                    nonEmptyTag = tag;
                                } else {
                                    nonEmptyTag = null;
                                }
                                if (nonEmptyTag != null) {
                                    TeaAgent.onEvent(BaseApplication.Companion.getInstance(), "event_v3", nonEmptyTag, null, 0L, 0L, jsonObject);
                                    continue;
                                }
                            }
                            TeaAgent.recordMiscLog(BaseApplication.Companion.getInstance(), "videoplayer_h_in_android", jsonObject);
                        } catch (JSONException e) {
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is not checked at run time, so the original Throwable leaves
                // unwrapped; the throw in front of the call never runs and only lets the catch
                // block end there.
                throw (T) thrown;
            }
        };
    }
}
