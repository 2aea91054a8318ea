/*
 * Holds chat screen state: a loading flag, a one-shot TTS event and a plain TTS switch. It also
 * stops the chat speech when the model is cleared.
 */
package com.fenrozo.business.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent;

import app.assistant.VoiceAssistant;

import org.jetbrains.annotations.NotNull;

public final class ChatViewModel extends ViewModel {
    /**
     * Starts as false. showLoading and hideLoading use postValue, so they may be called off the
     * main thread, and observers see the value later on the main thread.
     */
    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    @NotNull
    public final SingleLiveEvent<Boolean> ttsEvent = new SingleLiveEvent<>(true);
    public boolean ttsEnabled = true;

    public final boolean getTtsEnabled() {
        return ttsEnabled;
    }

    public final void setTtsEnabled(boolean enabled) {
        ttsEnabled = enabled;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getTtsEvent() {
        return ttsEvent;
    }

    public final void showLoading() {
        loading.postValue(true);
    }

    public final void hideLoading() {
        loading.postValue(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels speech started under the chat_tts key so it does not continue after this model
        // is gone.
        VoiceAssistant.INSTANCE.cancelSpeak("chat_tts");
    }
}
