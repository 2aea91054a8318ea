/*
 * Shared state behind IDownloadInfo for one download: id, URL, file name, target directory, an int
 * state code, a type code, a mode, a percent progress and a total size in bytes. Each accessor
 * reads or writes its field directly with no checks. calcTotal is not defined here; DownloadInfo
 * keeps totalSize as set and GroupDownloadInfo sums it from its children. The state codes are
 * written by the task classes, not by this class.
 */
package com.velvalix.frame.pepbook.download;

public abstract class AbsDownloadInfo implements IDownloadInfo {

    /**
     * The two mode values; they are static but not final, so any code can reassign them and change
     * what later mode comparisons match.
     */
    public static int D_DIRECT = 0x01;
    public static int D_302 = 0x02;
    public String downloadId;
    public String url;
    public String name;
    public String dirPath;
    public int state;
    public int type;
    /**
     * Constructors without a mode argument leave it at D_DIRECT.
     */
    public int mode = D_DIRECT;
    public int progress;
    public long totalSize;

    /**
     * Only the id is set; url, name and dirPath stay null until the setters run.
     */
    public AbsDownloadInfo(String downloadId) {
        this.downloadId = downloadId;
    }

    public AbsDownloadInfo(String downloadId, String url, String name, String dirPath) {
        this.downloadId = downloadId;
        this.url = url;
        this.name = name;
        this.dirPath = dirPath;
    }

    public AbsDownloadInfo(String downloadId, String url, String name, String dirPath, int mode) {
        this.downloadId = downloadId;
        this.url = url;
        this.name = name;
        this.dirPath = dirPath;
        this.mode = mode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getDownloadId() {
        return downloadId;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setDownloadId(String id) {
        this.downloadId = id;
    }

    @Override
    public void setDownloadState(int state) {
        this.state = state;
    }

    @Override
    public int getDownloadState() {
        return state;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getMode() {
        return mode;
    }


    @Override
    public void setProgress(int percent) {
        this.progress = percent;
    }

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }


    @Override
    public String getDirPath() {
        return dirPath;
    }

    @Override
    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }
}
