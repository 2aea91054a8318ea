/*
 * Supplies empty default handlers for media player events, so a subclass overrides only the events
 * it cares about; every handler receives an index naming the player that raised it, and by default
 * does nothing.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.helper;

import android.graphics.Bitmap;

/**
 * Abstract yet has no abstract methods, so it cannot be instantiated directly, but an empty
 * subclass already compiles.
 */
public abstract class ZegoMediaPlayerCallbackAdapter {



    public void onPlayError(int errorCode, int index) {

    }

    
    public void onVideoBegin(int index) {

    }

    
    public void onAudioBegin(int index) {

    }

    
    public void onPlayEnd(int index) {

    }

    /**
     * @param timestamp 当前时间戳
     * @param index         索引
     */
    public void onProcessInterval(long timestamp, int index) {

    }

    /**
     * @param index 索引
     */
    public void onSnapshot(Bitmap bmp, int index) {

    }

















    public void onPlayStart(int index) {

    }










    public void onPlayPause(int index) {

    }






    public void onPlayResume(int index) {

    }










    
    public void onPlayStop(int index) {

    }









    
    public void onBufferBegin(int index) {

    }










    
    public void onBufferEnd(int index) {

    }








    /**
     * The default ignores errorCode, the position in milliseconds and the index alike.
     */
    public void onSeekComplete(int errorCode, long millisecond, int index) {

    }









    
    public void onReadEOF(int index) {

    }









    
    public void onLoadComplete(int index) {

    }
}
