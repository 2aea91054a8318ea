package com.ss.ttvideoengine;

/**
 * Stand-in for DataLoaderHelper of the video engine SDK (served by no registry): the records its
 * media data loader (download cache) reports.
 */
public class DataLoaderHelper {
    /** How much of one cached media file is stored. */
    public static class DataLoaderCacheInfo {
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }

    /** Progress of one preload task. */
    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }

    /** Load progress of one media file. */
    public static class DataLoaderTaskLoadProgress {
        public String mTaskKey;
    }
}
