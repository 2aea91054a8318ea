/*
 * Ties audio focus to a lifecycle when this class is registered as an observer. It requests
 * music-stream focus on resume and abandons it on pause, passing the same focusChangeListener both
 * times so the release matches the request.
 */
package com.edu.classroom.rtc.api;

import android.media.AudioManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AudioModel implements LifecycleObserver {
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this.focusChangeListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // audioManager must be assigned before the first resume.
        this.audioManager.requestAudioFocus(this.focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
}
