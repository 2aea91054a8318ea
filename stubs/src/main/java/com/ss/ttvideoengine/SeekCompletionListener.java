package com.ss.ttvideoengine;

/**
 * Stand-in for SeekCompletionListener of the video engine SDK (served by no registry).
 */
public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
