/*
 * Holds the id of one TTS utterance so it can be cancelled later.
 */
package app.speech;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TtsTask {
    @NotNull
    public final String ttsId;

    public TtsTask(@NotNull String ttsId) {
        Intrinsics.checkNotNullParameter(ttsId, "ttsId");
        this.ttsId = ttsId;
    }

    @NotNull
    public final String getTtsId() {
        return this.ttsId;
    }

    /**
     * This goes straight to SpeechService.stopTts with the stored id, and calling it again sends
     * the same id again.
     */
    public final void cancel() {
        SpeechService.INSTANCE.stopTts(this.ttsId);
    }
}
