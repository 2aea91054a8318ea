/*
 * Keeps an audio recorder with a recording flag, and stops then releases that recorder only while
 * the flag is set.
 */
package app.classroom;

import androidx.lifecycle.MutableLiveData;

import video.player.api.PlayerLifecycle;

import kotlin.LazyKt;

public final class AudioRecorderHolder {
    public PlayerLifecycle audioRecorder;
    public boolean recording;

    public static final class Marker {}

    public AudioRecorderHolder() {
        LazyKt.lazy(AudioRecorderProvider.INSTANCE);
        new ListHolder();
        new MutableLiveData<>();
    }

    public final void stopAndRelease() {
        if (!recording) {
            return;
        }
        audioRecorder.stop();
        audioRecorder.release();
        // Cleared after release, so a second call returns early instead of stopping a released
        // recorder.
        recording = false;
    }
}
