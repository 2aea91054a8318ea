package com.ss.ttvideoengine;

/**
 * Stand-in for Resolution of the video engine SDK (served by no registry): the definitions a video
 * is offered in, lowest first, each with its name for video and for audio streams.
 */
public enum Resolution {
    Standard("360p", "medium"),
    High("480p", "higher"),
    SuperHigh("720p", "highest"),
    Auto("auto", "auto");

    private final String videoName;
    private final String audioName;

    Resolution(String videoName, String audioName) {
        this.videoName = videoName;
        this.audioName = audioName;
    }

    /** The fixed definitions, lowest first (Auto is none of them). */
    public static Resolution[] getAllResolutions() {
        return new Resolution[]{Standard, High, SuperHigh};
    }

    /** The name of this definition for a stream of the given type (VideoRef.TYPE_VIDEO or TYPE_AUDIO). */
    public String toString(int type) {
        return type == com.ss.ttvideoengine.model.VideoRef.TYPE_AUDIO ? audioName : videoName;
    }
}
