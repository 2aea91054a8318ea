package com.velvalix.frame.pepbook.download;

/**
 * What a download task reads and updates on the item it downloads (AbsDownloadInfo holds it).
 */
public interface IDownloadInfo {

    String getName();

    String getUrl();

    void setName(String name);

    void setUrl(String url);

    String getDownloadId();

    int getProgress();

    int getType();

    void setDownloadId(String id);

    void setDownloadState(int state);

    int getDownloadState();

    void setType(int type);

    void setMode(int mode);

    int getMode();

    void setProgress(int percent);

    long getTotalSize();

    void setTotalSize(long totalSize);

    String getDirPath();

    void setDirPath(String dirPath);

    /**
     * Works out totalSize; a group sums its items, a single item keeps the size set on it.
     */
    void calcTotal();
}
