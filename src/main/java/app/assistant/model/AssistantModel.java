package app.assistant.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * State of the voice assistant that AssistantManager keeps up to date: how the assistant was woken
 * (input mode), whether a TTS reply is being spoken, and the last command the NLU sent with whether
 * a processor handled it.
 */
public final class AssistantModel {

    /** How the assistant was woken: by the wake word, by the button, or from the screen. */
    public enum InputMode {
        VOICE,
        BUTTON,
        SCREEN
    }

    @NotNull
    public InputMode inputMode = InputMode.SCREEN;
    public boolean ttsPlaying;
    public boolean lastHandled;
    @Nullable
    public String lastDomain;
    @Nullable
    public String lastAsrText;
    @Nullable
    public String lastSlot;
    @Nullable
    public String lastMessageId;

    @NotNull
    public InputMode getInputMode() {
        return inputMode;
    }

    public void setInputMode(@NotNull InputMode inputMode) {
        this.inputMode = inputMode;
    }

    public boolean isTtsPlaying() {
        return ttsPlaying;
    }

    /** A TTS request started. */
    public void onTtsBegin() {
        ttsPlaying = true;
    }

    /** The TTS reply finished playing. */
    public void onTtsEnd() {
        ttsPlaying = false;
    }

    /** Records the command the NLU sent and whether a processor handled it. */
    public void onSpeechCommand(boolean handled, @Nullable String domain, @Nullable String asrText,
                                @Nullable String slot, @Nullable String messageId) {
        this.lastHandled = handled;
        this.lastDomain = domain;
        this.lastAsrText = asrText;
        this.lastSlot = slot;
        this.lastMessageId = messageId;
    }
}
