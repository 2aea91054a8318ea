package sdk.speech.engine;

import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for an engine run: start, result messages, a final message and error text.
 */
public interface EngineCallback {
    void onError(@NotNull String str);

    void onFinal(@NotNull SpeechMessage speechMessage);

    void onResult(@NotNull SpeechMessage speechMessage);

    void onStart();
}
