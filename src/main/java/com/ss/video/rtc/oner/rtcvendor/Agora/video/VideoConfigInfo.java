/*
 * Holds one video encoding setting: width, height, an Agora frame-rate constant and a bitrate. All
 * four are set once in the constructor and read back through getters.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora.video;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class VideoConfigInfo {
    public int mWidth;
    public int mHeight;
    public VideoEncoderConfiguration.FRAME_RATE mFrameRate;
    public int mBitRate;
    /**
     * Values are stored as given, without validation. The fields are public, so they can also be
     * changed after construction.
     */
    public VideoConfigInfo(int width, int height,VideoEncoderConfiguration.FRAME_RATE fps, int bitrate){
        mWidth = width;
        mHeight=height;
        mFrameRate=fps;
        mBitRate=bitrate;
    }
    public VideoEncoderConfiguration.FRAME_RATE getFrameRate() {
        return mFrameRate;
    }

    public int getBitRate() {
        return mBitRate;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

}
