/*
 * Value holder for one video encoding preset (width, height, frame rate, bandwidth and a
 * degradation preference), read back through plain getters.
 */
package com.ss.video.rtc.oner.video;

import com.ss.video.rtc.oner.OnerDefines;

public class OnerVideoPreset {

    public int width;
    public int height;
    public int fps;
    public int bandwidth;
    public OnerDefines.OnerDegradationPrefer prefer = OnerDefines.OnerDegradationPrefer.MAINTAIN_QUALITY;
    /**
     * The four-argument constructor sets prefer to null, overriding the MAINTAIN_QUALITY
     * initializer, so getPrefer returns null for presets built this way.
     */
    public OnerVideoPreset(int width, int height, int fps, int bandwidth) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bandwidth = bandwidth;
        this.prefer = null;
    }
    /**
     * Takes prefer exactly as given, null included.
     */
    public OnerVideoPreset(int width, int height, int fps, int bandwidth, OnerDefines.OnerDegradationPrefer prefer) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bandwidth = bandwidth;
        this.prefer = prefer;
    }

    public int getBandwidth() {
        return bandwidth;
    }

    public int getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public OnerDefines.OnerDegradationPrefer getPrefer() {
        return prefer;
    }

    public int getWidth() {
        return width;
    }
}
