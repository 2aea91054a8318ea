package com.ss.video.rtc.oner.event;

/**
 * A remote user's video state changed; IVideoStateManager receives it from the event bus.
 */
public class VideoStateChangeEvent {
    public String uid;
    public int state;
    public long time;
}
