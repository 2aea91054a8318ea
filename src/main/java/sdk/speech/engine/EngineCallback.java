package sdk.speech.engine;

import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks for an engine run: start, result messages, a final message and error text.
 */
public interface EngineCallback {
    void onError(@NotNull SpeechMessage speechMessage);

    /** Where the engine wrote the audio of the run (CaptEngine's recording). */
    void onAudioPath(@NotNull String path);

    void onFinal(@NotNull SpeechMessage speechMessage);

    void onResult(@NotNull SpeechMessage speechMessage);

    void onStart();
}
