/*
 * Holds one snapshot of the local user's sent video statistics as public fields, exposed through
 * the IVideoStats getters. A value of -1 marks a field not yet filled, while rtt starts at 0.
 */
package com.ss.video.rtc.oner.stats;

public class LocalVideoStats implements IVideoStats {

    public float sentKBitrate = -1;
    public int sentFrameRate = -1;
    public int encoderOutputFrameRate = -1;
    public int rendererOutputFrameRate = -1;
    public int targetKBitrate = -1;
    public int targetFrameRate = -1;
    public int statsInterval = -1;
    public float videoLostRatio = -1;
    public int videoCaptureFrame = -1;
    public int rtt = 0;
    public int width = -1;
    public int height = -1;
    public int codecType = -1;

    @Override
    public int getVideoHeight() {
        return height;
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoFrameRate() {
        return sentFrameRate;
    }

    @Override
    public int getVideoKBitrate() {
        // Casts toward zero, so 512.9 becomes 512, and an unset -1.0 stays -1.
        return (int) sentKBitrate;
    }

    @Override
    public String getUID() {
        // Always returns the fixed id "localUser", whereas the remote stats classes return their
        // per-user uid field.
        return "localUser";
    }

    /**
     * Leaves every field at its -1 default, except rtt at 0.
     */
    public LocalVideoStats() {
    }

    /**
     * Fills eight of the fields; videoCaptureFrame, rtt, width, height and codecType keep their
     * defaults.
     */
    public LocalVideoStats(float sentKBitrate, int sentFrameRate, int encoderOutputFrameRate, int rendererOutputFrameRate, int targetKBitrate, int targetFrameRate, int statsInterval, float videoLostRatio) {
        this.sentKBitrate = sentKBitrate;
        this.sentFrameRate = sentFrameRate;
        this.encoderOutputFrameRate = encoderOutputFrameRate;
        this.rendererOutputFrameRate = rendererOutputFrameRate;
        this.targetKBitrate = targetKBitrate;
        this.targetFrameRate = targetFrameRate;
        this.statsInterval = statsInterval;
        this.videoLostRatio = videoLostRatio;
    }

    /**
     * This shorter form sets targetKBitrate, targetFrameRate and statsInterval to 0 instead of -1,
     * so those fields read as zero rather than unset. Width, height, capture frame, rtt and
     * codecType keep their defaults.
     */
    public LocalVideoStats(float sentKBitrate, int sentFrameRate, int encoderOutputFrameRate, int rendererOutputFrameRate, float videoLostRatio) {
        this.sentKBitrate = sentKBitrate;
        this.sentFrameRate = sentFrameRate;
        this.encoderOutputFrameRate = encoderOutputFrameRate;
        this.rendererOutputFrameRate = rendererOutputFrameRate;
        this.targetKBitrate = 0;
        this.targetFrameRate = 0;
        this.statsInterval = 0;
        this.videoLostRatio = videoLostRatio;
    }

    @Override
    public String toString() {
        // Lists only the eight constructor-set fields and leaves out width, height, rtt, codecType
        // and videoCaptureFrame.
        return "LocalVideoStats{" +
                "sentKBitrate=" + sentKBitrate +
                ", sentFrameRate=" + sentFrameRate +
                ", encoderOutputFrameRate=" + encoderOutputFrameRate +
                ", rendererOutputFrameRate=" + rendererOutputFrameRate +
                ", targetKBitrate=" + targetKBitrate +
                ", targetFrameRate=" + targetFrameRate +
                ", statsInterval=" + statsInterval +
                ", videoLostRatio=" + videoLostRatio +
                '}';
    }
}
