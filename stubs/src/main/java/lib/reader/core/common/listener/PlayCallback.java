package lib.reader.core.common.listener;

import com.velvalix.frame.jalvonia.bean.AnnotInfo;

/**
 * Stand-in for the play listener of the click-read reader engine (its SDK exists nowhere in the
 * sources and no registry serves it): the frame's player tells it each finished annotation audio.
 * The frame's two builds name the call differently (onPlayComplete, onPlaying); both reach
 * onPlayComplete.
 */
public interface PlayCallback {
    void onPlayComplete(AnnotInfo annotInfo, int start, int end);

    default void onPlaying(AnnotInfo annotInfo, int start, int end) {
        onPlayComplete(annotInfo, start, end);
    }
}
