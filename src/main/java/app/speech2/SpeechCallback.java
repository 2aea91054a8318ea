/*
 * Callbacks for a speech session: start, text results flagged final or not, errors, volume and
 * end.
 */
package app.speech2;

import org.jetbrains.annotations.NotNull;

public interface SpeechCallback {

    void onStart();

    void onResult(@NotNull String text, boolean isFinal);

    void onError(int code, @NotNull String message);

    void onVolume(float volume);

    void onEnd();
}
