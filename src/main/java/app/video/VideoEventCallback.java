/*
 * Receives batches of video engine events as JSON arrays, and the V2 variant also receives an
 * optional location string.
 */
package app.video;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public interface VideoEventCallback {
    void onEvents(@NotNull JSONArray events);

    void onEventsV2(@NotNull JSONArray events, @Nullable String location);
}
