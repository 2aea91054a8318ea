package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for VideoInfo of the video engine SDK (served by no registry): one stream of a video
 * (one definition), its fields read by numeric key.
 */
public class VideoInfo {
    private final Map<Integer, Object> values = new HashMap<>();
    private Resolution resolution = Resolution.Standard;

    public Resolution getResolution() {
        return resolution;
    }

    public String getValueStr(int key) {
        Object value = values.get(key);
        return value != null ? value.toString() : null;
    }

    public int getValueInt(int key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
