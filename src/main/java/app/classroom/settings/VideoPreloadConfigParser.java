/*
 * Reads three class video preload keys from a JSON string and passes them to a new
 * VideoPreloadConfig on every call.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoPreloadConfigParser implements app.settings3.api.adapter.ValueParser<VideoPreloadConfig> {
    @Override // app.settings3.api.adapter.ValueParser
    @NotNull
    public VideoPreloadConfig parse(@Nullable String str) {
        VideoPreloadConfig videoPreloadConfig = new VideoPreloadConfig();
        // Null or empty input skips every setter and returns the fresh instance.
        if (str == null || str.length() == 0) {
            return videoPreloadConfig;
        }
        try {
            // Only this constructor can throw; on invalid JSON no setter runs, and when it
            // succeeds all three run, each with its key's value or its fallback.
            JSONObject jSONObject = new JSONObject(str);
            videoPreloadConfig.setOpenPreload(jSONObject.optBoolean("class_video_open_preload", true));
            videoPreloadConfig.setMaxPreloadSize(jSONObject.optInt("class_video_max_preload_size", 5242880));
            videoPreloadConfig.setMaxLruSize(jSONObject.optInt("class_video_max_lru_size", 524288000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoPreloadConfig;
    }
}
