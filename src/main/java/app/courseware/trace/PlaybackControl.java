/*
 * Playback switch with an observable enabled flag and start and release calls.
 */
package app.courseware.trace;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface PlaybackControl {

    @NotNull
    LiveData<Boolean> getEnabled();
    void start();

    void release();
}
