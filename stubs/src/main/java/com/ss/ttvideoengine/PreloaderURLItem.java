package com.ss.ttvideoengine;

/**
 * Stand-in for PreloaderURLItem of the video engine SDK (served by no registry): a preload task for
 * a video given by its addresses.
 */
public class PreloaderURLItem {
    public final String key;
    public final String videoId;
    public final long preloadSize;
    public final String[] urls;
    public int priorityLevel;
    public IPreLoaderItemCallBackListener callBackListener;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls) {
        this.key = key;
        this.videoId = videoId;
        this.preloadSize = preloadSize;
        this.urls = urls;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.callBackListener = listener;
    }
}
