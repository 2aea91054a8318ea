package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

/**
 * Stand-in for PreloaderVideoModelItem of the video engine SDK (served by no registry): a preload
 * task for one resolution of a video model.
 */
public class PreloaderVideoModelItem {
    public final VideoModel videoModel;
    public final Resolution resolution;
    public final long preloadSize;
    public final Object params;
    public int priorityLevel;
    public IPreLoaderItemCallBackListener callBackListener;

    public PreloaderVideoModelItem(VideoModel videoModel, Resolution resolution, long preloadSize, Object params) {
        this.videoModel = videoModel;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
        this.params = params;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.callBackListener = listener;
    }
}
