/*
 * Bundles an AnnotInfo with the download URL string and page number that go with it; the fields
 * are public, and the accessors only read or assign them.
 */
package com.velvalix.frame.jalvonia.bean;

public class ResourseDownloadData {

    /**
     * annotInfo
     */
    public AnnotInfo annotInfo;
    /**
     * downloadUrl
     */
    public String downloadUrl;

    /**
     * pageNum
     */
    public int pageNum;

    public AnnotInfo getAnnotInfo() {
        return annotInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }


    public int getPageNum() {
        return pageNum;
    }

    public void setAnnotInfo(AnnotInfo annotInfo) {
        this.annotInfo = annotInfo;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

}
