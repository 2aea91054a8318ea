package app.speech;

import org.jetbrains.annotations.NotNull;

/**
 * Hears how a voice dialog goes (SpeechService.addSpeechListener registers it; the calls come on the
 * main thread): the wake-up, the dialog's start and end, voice activity, the live and final
 * recognition, errors, and the NLU result.
 */
public interface SpeechCallback {
    void onWakeUp(@NotNull WakeUpState weakUp);

    void onDialogStart();

    void onDialogEnd();

    void onVadStart();

    void onVadEnd();

    void onVadTimeout();

    void onAsrPartial(@NotNull String text);

    void onAsrResult();

    void onDialogError(@NotNull SpeechErrorCode speechDialogErrorType);

    void onNluResult(boolean isHint);
}
