/*
 * Plain data holder for one remote stream: the owning user ID plus flags for screen sharing, video
 * and audio. Fields are public and mutable, and toString prints all four for logging.
 */
package com.ss.video.rtc.oner.stream;

public class OnerStreamInfo {
    /**
     * 远端流用户ID
     */
    public String userId;

    /**
     * 该这条流是不是分享流
     */
    public boolean isScreen;

    /**
     * 是否存在视频流
     */
    public boolean hasVideo;

    /**
     * 是否存在音频流
     */
    public boolean hasAudio;


    @Override
    public String toString() {
        return "OnerStreamInfo{" +
                "userId='" + userId + '\'' +
                ", isScreen=" + isScreen +
                ", hasVideo=" + hasVideo +
                ", hasAudio=" + hasAudio +
                '}';
    }

    /**
     * Leaves userId null and all three flags false until the caller assigns them.
     */
    public OnerStreamInfo() {}

    public OnerStreamInfo(String userId, boolean isScreen, boolean hasVideo, boolean hasAudio) {
        this.userId = userId;
        this.isScreen = isScreen;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
    }
}
