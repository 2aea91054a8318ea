package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for VideoModel of the video engine SDK (served by no registry): a VideoRef and what the
 * engine reads from it. With no streams (see VideoRef) it offers no resolution and is neither a
 * dash nor an mp4 source.
 */
public class VideoModel {
    private VideoRef videoRef;

    public VideoRef getVideoRef() {
        return videoRef;
    }

    public void setVideoRef(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoRef != null ? videoRef.getVideoInfoList() : new ArrayList<VideoInfo>();
    }

    /** The stream of the given resolution, or null when the video has none. */
    public VideoInfo getVideoInfo(Resolution resolution, boolean strict) {
        for (VideoInfo info : getVideoInfoList()) {
            if (info.getResolution() == resolution) {
                return info;
            }
        }
        return null;
    }

    public Resolution[] getSupportResolutions() {
        List<VideoInfo> infos = getVideoInfoList();
        Resolution[] resolutions = new Resolution[infos.size()];
        for (int i = 0; i < resolutions.length; i++) {
            resolutions[i] = infos.get(i).getResolution();
        }
        return resolutions;
    }

    public boolean isDashSource() {
        return false;
    }

    public boolean isMp4Source() {
        return false;
    }

    public boolean isSupportBash() {
        return false;
    }
}
