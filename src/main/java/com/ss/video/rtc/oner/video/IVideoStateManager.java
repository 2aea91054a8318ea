/*
 * Keeps the last known video state per user id and reports state changes to a single listener,
 * while subclasses implement the mute and enable setters. videoStateChanged is an EventBus
 * subscriber, so it only runs while the instance is registered with an EventBus. This class never
 * adds keys to mVideoStateMap, so only uids put there by other code are tracked.
 */
package com.ss.video.rtc.oner.video;

import com.ss.video.rtc.oner.event.VideoStateChangeEvent;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;

public abstract class IVideoStateManager {

    public ConcurrentHashMap<String, Integer> mVideoStateMap = new ConcurrentHashMap<>();
    /**
     * Only one listener is held; registerListener replaces any earlier one.
     */
    public VideoStateListener mListener = null;

    public void registerListener(VideoStateListener listener) {
        mListener = listener;
    }

    public void unregister() {
        mListener = null;
    }

    @Subscribe
    public void videoStateChanged(VideoStateChangeEvent event) {
        if (mVideoStateMap.containsKey(event.uid)) {
            // The stored Integer is unboxed for this comparison: stored 1 and event state 2 calls
            // the listener and then stores 2, while a repeated 2 stores 2 again without a
            // callback.
            if (mVideoStateMap.get(event.uid) != event.state) {
                // Reads the field once, so a concurrent unregister cannot null it between the
                // check and the call.
                VideoStateListener listener = mListener;
                if (listener != null) {
                    listener.onVideoStateChanged(event.uid, event.state, event.time);
                }
            }
            mVideoStateMap.put(event.uid, event.state);
        }
    }

    public interface VideoStateListener {
        void onVideoStateChanged(String uid, int state, long time);
    }

    public abstract void setMuteUserVideo(String uid, boolean mute);

    public abstract void setNetWorking(boolean hasNet);

    public abstract void setEnableVideo(boolean enable);

    public abstract void setMuteAllVideo(boolean mute);

    public abstract void setUserEnableLocalVideo(String uid, boolean enable);

    public abstract void setUserEnableVideo(String uid, boolean enable);

    public abstract void setUserMuteSelfVideo(String uid, boolean mute);
}
