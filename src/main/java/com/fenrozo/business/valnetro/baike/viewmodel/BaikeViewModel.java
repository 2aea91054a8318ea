/*
 * Holds the playback state for a Baike card: a LiveData flag that tells whether speech is playing,
 * a single-delivery play event that starts at true, and an auto-play switch that defaults to true.
 * startPlaying and stopPlaying only post the flag, so observers see each change on the main
 * thread.
 */
package com.fenrozo.business.valnetro.baike.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent;

import app.assistant.VoiceAssistant;

import org.jetbrains.annotations.NotNull;

public final class BaikeViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<Boolean> playingState = new MutableLiveData<>(false);
    @NotNull
    public final SingleLiveEvent<Boolean> playEvent;

    public boolean autoPlay;

    public final boolean getAutoPlay() {
        return autoPlay;
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPlayingState() {
        return playingState;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getPlayEvent() {
        return playEvent;
    }

    public final void startPlaying() {
        // postValue may be called off the main thread, but if several posts happen before the main
        // thread runs, observers see only the last value.
        playingState.postValue(true);
    }

    public final void stopPlaying() {
        playingState.postValue(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // When the owner goes away, asks the voice assistant to cancel speech tagged with this
        // card's key.
        VoiceAssistant.INSTANCE.cancelSpeak("baike_tts");
    }

    public BaikeViewModel() {
        playEvent = new SingleLiveEvent<>(true);
        autoPlay = true;
    }
}
