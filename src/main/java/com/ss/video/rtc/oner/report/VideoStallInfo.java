package com.ss.video.rtc.oner.report;

/**
 * Render stall figures of one user's video over one check window, as RenderVideoStallStatistics
 * collects them for the stream statistics report.
 */
public class VideoStallInfo {
    public String uid;
    public int videoStallCount;
    public int videoStallDuration;
    public int videoStallInterval;
    public int videoStallCount200;
    public int videoStallDuration200;
    public int renderFrame;
}
