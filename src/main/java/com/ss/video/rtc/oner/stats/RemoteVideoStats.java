/*
 * Holds one remote user's received video statistics keyed by uid, with isScreen marking a screen
 * stream. Fields default to -1 as unset, and the IVideoStats getters read size, decoder output
 * frame rate and bitrate.
 */
package com.ss.video.rtc.oner.stats;

public class RemoteVideoStats implements IVideoStats {

    /**
     * Stays empty until filled by the caller, and getUID returns it as is.
     */
    public String uid = "";
    public int width = -1;
    public int height = -1;
    public float receivedKBitrate = -1;
    public int decoderOutputFrameRate = -1;
    public int rendererOutputFrameRate = -1;
    public int rxStreamType = -1;
    public float videoLossRate = -1;
    public int stallCount = -1;
    public int stallDuration = -1;
    public int statsInterval = -1;
    public long e2eDelay = -1;
    public boolean isScreen = false;
    public int totalFrozenTime = -1;
    public int networkTransportDelay = -1;
    public int rtt = -1;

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
        // Reports the decoder output rate rather than rendererOutputFrameRate.
        return decoderOutputFrameRate;
    }

    @Override
    public String getUID() {
        return uid;
    }

    @Override
    public int getVideoKBitrate() {
        // Truncated toward zero, so 1200.7 becomes 1200 and an unset -1.0 stays -1.
        return (int)receivedKBitrate;
    }


    @Override
    public String toString() {
        // Prints every field except rtt, and only uid is quoted.
        return "RemoteVideoStats{" +
                "uid='" + uid + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", receivedKBitrate=" + receivedKBitrate +
                ", decoderOutputFrameRate=" + decoderOutputFrameRate +
                ", rendererOutputFrameRate=" + rendererOutputFrameRate +
                ", rxStreamType=" + rxStreamType +
                ", videoLossRate=" + videoLossRate +
                ", stallCount=" + stallCount +
                ", stallDuration=" + stallDuration +
                ", statsInterval=" + statsInterval +
                ", e2eDelay=" + e2eDelay +
                ", isScreen=" + isScreen +
                ", totalFrozenTime=" + totalFrozenTime +
                ", networkTransportDelay=" + networkTransportDelay +
                '}';
    }
}
