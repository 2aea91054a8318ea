/*
 * Carries a requested width, height and frame rate, and native code builds it through create.
 * toString quotes each number, so 1280, 720 and 30 print as InternalSourceWantedData{width='1280',
 * height='720', frameRate='30'}.
 */
package com.ss.video.rtc.engine;

import com.evrilix.base.CalledByNative;

public class InternalSourceWantedData {
    public int width;
    public int height;
    public int frameRate;

    public InternalSourceWantedData(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    @CalledByNative
    public static InternalSourceWantedData create(int width, int height, int frameRate) {
        return new InternalSourceWantedData(width, height, frameRate);
    }

    @Override
    public String toString() {
        return "InternalSourceWantedData{" + "width='" + width + '\'' + ", height='" + height
                + '\'' + ", frameRate='" + frameRate + '\'' + '}';
    }
}
