package app.speech.service.api.engine;

/**
 * A TTS engine's listener that knows whether speech is playing; AiLabTtsEngine.stop skips the stop
 * directive when its listener is one and says nothing is playing.
 */
public interface TtsPlaybackListener {
    boolean isPlaying();
}
