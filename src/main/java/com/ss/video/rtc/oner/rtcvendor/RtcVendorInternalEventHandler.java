package com.ss.video.rtc.oner.rtcvendor;

/**
 * Render and video-state events that an RTC vendor wrapper reports to the engine wrapper and the
 * video render manager.
 */
public interface RtcVendorInternalEventHandler {
    void onVideoFrameRender(String roomId, String userId, boolean isScreen);

    void onVideoRenderStart(String roomId, String userId, boolean isScreen);

    void onVideoRenderStop(String roomId, String userId, boolean isScreen);

    void onVideoStateChanged(String roomId, String userId, boolean isScreen, int state, int reason);

    void onMediaServerUpdate(String ipInfo);
}
