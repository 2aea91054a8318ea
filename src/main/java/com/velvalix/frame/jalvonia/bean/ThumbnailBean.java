/*
 * Names a thumbnail with a network URL, a local URL, a display name and a separate load URL.
 */
package com.velvalix.frame.jalvonia.bean;

public class ThumbnailBean {
    public String netUrl;
    public String nativeUrl;
    public String name;
    public String loadUrl;


    /**
     * This constructor leaves netUrl null; neither constructor sets loadUrl, which only setLoadUrl
     * assigns.
     */
    public ThumbnailBean(String nativeUrl, String name) {
        this.nativeUrl = nativeUrl;
        this.name = name;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public ThumbnailBean(String netUrl, String nativeUrl, String name) {
        this.netUrl = netUrl;
        this.nativeUrl = nativeUrl;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
