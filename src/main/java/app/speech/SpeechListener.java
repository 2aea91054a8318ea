package app.speech;

import org.jetbrains.annotations.NotNull;

/**
 * The listener side that SpeechComponent combines with the others: TTS listeners are added and
 * removed through it. The speech and NLU listeners are set on the one that keeps them
 * (SpeechManager2); SpeechService hands them on through addSpeechListener and addNluListener.
 */
public interface SpeechListener {

    void addTtsListener(@NotNull TtsPlayerListener ttsListener);

    void removeTtsListener(@NotNull TtsPlayerListener ttsListener);

    default void setSpeechListener(@NotNull SpeechCallback listener) {
    }

    default void setNluListener(@NotNull CommandHandler listener) {
    }
}
