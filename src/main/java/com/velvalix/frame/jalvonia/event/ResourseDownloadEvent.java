/*
 * Download event for a resource package, built with a page number, an int state and tip text. Only
 * getters exist, though the fields themselves are public.
 */
package com.velvalix.frame.jalvonia.event;

/**
 * 下载资源包事件
 */
public class ResourseDownloadEvent {
    public int getPageNum() {
        return pageNum;
    }

    public int getState() {
        return state;
    }

    public String getTip() {
        return tip;
    }

    public int pageNum;
    public int state;
    public String tip;


    public ResourseDownloadEvent(int page, int state, String tip) {
        this.pageNum = page;
        this.state = state;
        this.tip = tip;
    }

}
