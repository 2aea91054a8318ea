package com.ss.ttvideoengine;

/**
 * Stand-in for IPreLoaderItemCallBackListener of the video engine SDK (served by no registry): told
 * how one preload task goes.
 */
public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
