/*
 * Requests to speak content under a ttsId with optional string options, and to stop by that ttsId.
 */
package sdk.speech.engine;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TtsRequestSink {
    void stop(@NotNull String ttsId);

    void speak(@NotNull String content, @NotNull String ttsId, @Nullable Map<String, String> map);
}
