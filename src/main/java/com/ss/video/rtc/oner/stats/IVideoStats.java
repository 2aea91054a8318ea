package com.ss.video.rtc.oner.stats;

/**
 * Video statistics of one stream, local or remote, as the RTC engine reports them.
 */
public interface IVideoStats {
    int getVideoHeight();

    int getVideoWidth();

    int getVideoFrameRate();

    int getVideoKBitrate();

    String getUID();
}
