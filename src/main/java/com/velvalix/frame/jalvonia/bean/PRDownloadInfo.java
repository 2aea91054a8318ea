/*
 * Represents the state of one download. It is either converted from the download module's
 * AbsDownloadInfo or assembled directly from a key, state, message, progress and textbook entry.
 * The converting constructor copies the id, total size and progress, and remaps the module's
 * integer state codes onto this class's own codes. The other constructors take the state as given.
 * Fields a constructor does not set keep Java defaults, and state starts at 0.
 */
package com.velvalix.frame.jalvonia.bean;

import com.velvalix.frame.pepbook.download.AbsDownloadInfo;

/**
 * 下载实体类，由下载模块的状态转换而来
 */

public class PRDownloadInfo {
    public String key;
    public String name;
    public String url;
    public String filePath;
    /**
     * A long byte count. Unlike progress, it is never filled by any constructor.
     */
    public long current;//当前进度
    public long total;//文件总长度
    public int progress;//当前进度
    /**
     * Holds this class's own codes, not the download module's; see the mapping in the
     * AbsDownloadInfo constructor.
     */
    public int state = 0;
    public String msg;
    public BookList.TextbooksBean item;
    public float speed;
    public String downloadSpeed;
    public long startTime;


    /**
     * Copies only key, total and progress, plus the mapped state. current, name, url, filePath,
     * speed and the rest stay at their defaults.
     */
    public PRDownloadInfo(AbsDownloadInfo item) {
        this.key = item.getDownloadId();
        this.total = item.getTotalSize();
        this.progress = item.getProgress();
        // This local shadows the field, so the switch must write through this.state.
        int state = item.getDownloadState();
        // 将下载模块的状态映射为本类的状态值
        switch (state) {
            // Module codes 0, 1, 2 and 5 keep their value, 4 becomes 1, 6 becomes 3 and 7 becomes
            // 4. For example, a module state of 6 sets this.state to 3.
            case 0:
                this.state = 0;
                break;
            case 1:
                this.state = 1;
                break;
            case 2:
                this.state = 2;
                break;
            case 4:
                this.state = 1;
                break;
            case 5:
                this.state = 5;
                break;
            case 6:
                this.state = 3;
                break;
            case 7:
                this.state = 4;
                break;
            // Any other code, such as 3 or 8, matches no case and leaves state at its initial 0.
            default:
                break;
        }
    }

    public PRDownloadInfo(String key, int state, String msg) {
        this.key = key;
        this.state = state;
        this.msg = msg;
    }

    /**
     * The key is taken from item.book_id, so item must not be null.
     */
    public PRDownloadInfo(BookList.TextbooksBean item, int state) {
        this.key = item.book_id;
        this.item = item;
        this.state = state;
    }

    /**
     * Sets neither total nor current, so progress is the only measure of how far the download got.
     */
    public PRDownloadInfo(String key, int progress, int state, String msg, BookList.TextbooksBean item) {
        this.key = key;
        this.progress = progress;
        this.state = state;
        this.item = item;
        this.msg = msg;
    }

    /**
     * Sets only the key, so state remains 0 and every other field keeps its default.
     */
    public PRDownloadInfo(String key) {
        this.key = key;
    }

    public long getCurrent() {
        return current;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getFilePath() {
        return filePath;
    }

    public BookList.TextbooksBean getItem() {
        return item;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public float getSpeed() {
        return speed;
    }

    public int getState() {
        return state;
    }

    public long getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setItem(BookList.TextbooksBean item) {
        this.item = item;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
