/*
 * Callback that receives a SpeechResult together with the isMannual flag.
 */
package speech.callback;

import speech.model.SpeechResult;

import org.jetbrains.annotations.NotNull;

public interface SpeechListener {
    void startSpeech(@NotNull SpeechResult speechResult, final boolean isMannual);
}
