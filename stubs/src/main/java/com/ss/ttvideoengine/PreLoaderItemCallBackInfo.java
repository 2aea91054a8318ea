package com.ss.ttvideoengine;

/**
 * Stand-in for PreLoaderItemCallBackInfo of the video engine SDK (served by no registry): what a
 * preload task reports; the key says what happened (1 url infos, 2 success, 3 fail, 4 fetch end,
 * 5 cancel, as the callers read it).
 */
public class PreLoaderItemCallBackInfo {
    private final int key;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;
    public com.ss.ttvideoengine.utils.Error preloadError;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
