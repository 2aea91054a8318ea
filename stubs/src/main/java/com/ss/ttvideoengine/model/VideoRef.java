package com.ss.ttvideoengine.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for VideoRef of the video engine SDK (served by no registry): the server's description
 * of one video. Only the video id is read from the JSON; the stand-in engine plays no stream, so
 * the stream list stays empty.
 */
public class VideoRef {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    public String mVideoId;
    private final List<VideoInfo> videoInfoList = new ArrayList<>();

    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        mVideoId = json.optString("video_id", null);
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }
}
