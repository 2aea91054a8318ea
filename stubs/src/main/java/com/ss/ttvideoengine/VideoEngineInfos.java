package com.ss.ttvideoengine;

import java.util.List;

/**
 * Stand-in for VideoEngineInfos of the video engine SDK (served by no registry): what the engine
 * tells about a prepared source (its key, addresses, cache hit).
 */
public class VideoEngineInfos {
    private String key;
    private List<?> urlInfos;
    private Object object;
    private long usingMDLHitCacheSize;
    private String usingMDLPlayTaskKey;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<?> getUrlInfos() {
        return urlInfos;
    }

    public void setUrlInfos(List<?> urlInfos) {
        this.urlInfos = urlInfos;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public long getUsingMDLHitCacheSize() {
        return usingMDLHitCacheSize;
    }

    public void setUsingMDLHitCacheSize(long size) {
        this.usingMDLHitCacheSize = size;
    }

    public String getUsingMDLPlayTaskKey() {
        return usingMDLPlayTaskKey;
    }

    public void setUsingMDLPlayTaskKey(String key) {
        this.usingMDLPlayTaskKey = key;
    }
}
