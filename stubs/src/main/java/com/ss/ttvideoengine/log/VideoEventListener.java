package com.ss.ttvideoengine.log;

/**
 * Stand-in for VideoEventListener of the video engine SDK (served by no registry): told when play
 * events are waiting in VideoEventManager.
 */
public interface VideoEventListener {
    void onEvent();

    void onEventV2(String location);
}
