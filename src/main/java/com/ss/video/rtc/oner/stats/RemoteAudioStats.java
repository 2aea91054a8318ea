/*
 * Holds one remote user's received audio statistics, keyed by uid, with -1 marking an unset
 * metric; the IAudioStats getters expose bitrate, loss and uid.
 */
package com.ss.video.rtc.oner.stats;

public class RemoteAudioStats implements IAudioStats {
    public String uid = "";

    public float audioLossRate = -1;

    public float receivedKBitrate = -1;

    public int stallCount = -1;

    public int stallDuration = -1;

    public long e2eDelay = -1;

    public int statsInterval = -1;

    public int networkTransportDelay = -1;

    public int jitterBufferDelay = -1;

    public int totalFrozenTime = -1;

    public int playSampleRate = -1;

    public int rtt = -1;
    /**
     * Starts at 0, unlike the -1 defaults of the other metrics.
     */
    public int lastTotalFrozenInterval = 0;

    @Override
    public int getKBitrate() {
        // Truncates toward zero, so an unset -1.0 becomes -1.
        return (int) receivedKBitrate;
    }

    @Override
    public float getLost() {
        return audioLossRate;
    }

    @Override
    public String getUID() {
        return uid;
    }

    @Override
    public String toString() {
        // Quotes every value, numbers included, and omits the delay, interval, sample rate and rtt
        // fields.
        return "RemoteAudioStats{" +
                "uid='" + uid + '\'' +
                ", audioLossRate='" + audioLossRate + '\'' +
                ", receivedKBitrate='" + receivedKBitrate + '\'' +
                ", totalFrozenTime='" + totalFrozenTime + '\'' +
                ", stallCount='" + stallCount + '\'' +
                ", stallDuration='" + stallDuration + '\'' +
                ", e2eDelay='" + e2eDelay + '\'' +
                '}';
    }
}
