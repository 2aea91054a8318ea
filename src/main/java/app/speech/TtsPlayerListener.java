/*
 * Callbacks for the begin, end and error stages of a TTS request and of its playback.
 */
package app.speech;

public interface TtsPlayerListener {
    void onTTSPlayerBegin();

    void onTTSPlayerEnd();

    void onTTSPlayerError();

    void onTTSRequestBegin();

    void onTTSRequestEnd();
}
