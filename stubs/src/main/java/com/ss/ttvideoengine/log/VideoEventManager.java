package com.ss.ttvideoengine.log;

import org.json.JSONArray;

/**
 * Stand-in for VideoEventManager of the video engine SDK (served by no registry): the queue of play
 * events the engine logs. The stand-in engine plays nothing, so the queue stays empty.
 */
public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private VideoEventListener listener;
    private int loggerVersion;

    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }

    public void setLoggerVersion(int version) {
        this.loggerVersion = version;
    }

    public JSONArray popAllEvents() {
        return new JSONArray();
    }

    public JSONArray popAllEventsV2() {
        return new JSONArray();
    }
}
