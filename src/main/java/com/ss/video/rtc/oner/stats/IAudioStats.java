package com.ss.video.rtc.oner.stats;

/**
 * Audio statistics of one stream, as the RTC engine reports them.
 */
public interface IAudioStats {
    int getKBitrate();

    float getLost();

    String getUID();
}
