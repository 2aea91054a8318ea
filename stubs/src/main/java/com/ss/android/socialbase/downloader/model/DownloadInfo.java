package com.ss.android.socialbase.downloader.model;

/**
 * Stands in for the outside downloader SDK's DownloadInfo (no registry serves the SDK): one download's
 * url, target and bytes so far.
 */
public class DownloadInfo {
    private final int id;
    private final String url;
    private final String name;
    private final String savePath;
    private long curBytes;
    private long totalBytes;

    public DownloadInfo(int id, String url, String name, String savePath) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }
}
