/*
 * Receives VideoLoadHandler's reports, all on the main thread: loading changes, readiness,
 * resolution switches, failures with optional error details, and stops.
 */
package app.video.machine;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.Error;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoListener {
    void onLoadingChanged();

    void onReady();

    void onResolutionChanged(@NotNull Resolution resolution);

    void onError(@Nullable Error error, @Nullable Integer statusCode);

    void onStop();
}
