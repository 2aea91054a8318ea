package app.card.feature.voice;

import java.util.Map;
import java.util.UUID;

import app.assistant.VoiceAssistant;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Speaks a card's text (plain or SSML) through the voice assistant's TTS. Each play gets its own
 * tts id unless the caller names one.
 */
public final class AudioPlayer {

    private AudioPlayer() {
    }

    public static void play(@NotNull String content, @NotNull String ttsId, @Nullable Map<String, String> params) {
        VoiceAssistant.INSTANCE.speak(content, ttsId, params);
    }

    /**
     * Bit 1 of mask gives a new tts id, bit 2 drops the params.
     */
    public static void play$default(String content, String ttsId, Map<String, String> params, int mask, Object marker) {
        play(content, (mask & 1) != 0 ? UUID.randomUUID().toString() : ttsId, (mask & 2) != 0 ? null : params);
    }
}
