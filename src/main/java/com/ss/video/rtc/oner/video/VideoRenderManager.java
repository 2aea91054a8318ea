/*
 * Tracks one render-stall statistics object per video stream, grouped by room, and forwards their
 * state changes to an event handler held by weak reference. A two-level map goes from room id to
 * stream key, where the key is the user id for camera video or the user id plus SCREEN for screen
 * share. Manager-wide flags are copied into each statistics object when addUser creates it, and
 * most room-level setters also push the new value into that room's existing objects. Calls such as
 * start, renderFrame and stop only look up existing entries, so they have no effect until addUser
 * has created the stream.
 */
package com.ss.video.rtc.oner.video;

import com.ss.video.rtc.oner.rtcvendor.RtcVendorInternalEventHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class VideoRenderManager {

    // Key suffix that marks a user's screen-share stream
    public static final String SCREEN = "_oner_screen";

    /**
     * Callback passed to every statistics object at construction; the manager's own
     * implementation, mStateChangedListener, relays it to the registered handler.
     */
    public interface IVideoStateChangedListener {
        void onVideoStatsChanged(final String userId, int status, int stats);
    }

    /**
     * The instance is built when the holder class is first initialized, so every caller shares the
     * same maps and flags.
     */
    public static VideoRenderManager getVideoRenderManager() {
        return VideoRenderManagerInstance.instance;
    }

    /**
     * Outer key is the room id; inner key is the stream key, for example "u1" for camera or
     * "u1_oner_screen" for screen share.
     */
    public ConcurrentHashMap<String, ConcurrentHashMap<String, RenderVideoStallStatistics>> mVideoStallManager = null;
    /**
     * These four flags seed each new statistics object in addUser; reset restores these same
     * starting values.
     */
    public boolean mEnableVideo = true;
    public boolean mMuteAllVideo = false;
    public boolean mNetWorking = true;
    public boolean mDefaultMuteAllVideo = false;

    /**
     * Weak so that the manager does not keep the handler reachable; stays null until
     * setVideoStateChangedListener is called.
     */
    public WeakReference<RtcVendorInternalEventHandler> mRtcVenderHandler = null;

    private VideoRenderManager() {
        mVideoStallManager = new ConcurrentHashMap<>();
    }

    /**
     * A stream that already has an entry is left untouched, keeping its existing state. For
     * example, addUser("r1", "u1", true) stores under "u1_oner_screen", while the statistics
     * object itself gets the bare "u1" plus the flag.
     */
    public void addUser(final String roomId, final String userId, final boolean isScreen) {
        String roomUserId = userId;
        if (isScreen) {
            roomUserId = userId +  SCREEN;
        }
        ConcurrentHashMap<String, RenderVideoStallStatistics> localMap = mVideoStallManager.get(roomId);
        if (localMap != null) {
            if (!localMap.containsKey(roomUserId)) {
                RenderVideoStallStatistics localRender = new RenderVideoStallStatistics(roomId, userId, isScreen, mStateChangedListener);
                localRender.setEnableVideo(mEnableVideo);
                localRender.setMuteAllVideo(mMuteAllVideo);
                localRender.setNetWorking(mNetWorking);
                localRender.setDefaultMuteAllVideo(mDefaultMuteAllVideo);
                localMap.put(roomUserId, localRender);
            }
        } else {
            ConcurrentHashMap<String, RenderVideoStallStatistics> newMap = new ConcurrentHashMap<>();
            RenderVideoStallStatistics localRender = new RenderVideoStallStatistics(roomId, userId, isScreen, mStateChangedListener);
            localRender.setEnableVideo(mEnableVideo);
            localRender.setMuteAllVideo(mMuteAllVideo);
            localRender.setNetWorking(mNetWorking);
            localRender.setDefaultMuteAllVideo(mDefaultMuteAllVideo);
            newMap.put(roomUserId, localRender);
            mVideoStallManager.put(roomId, newMap);
        }
    }

    /**
     * Each object is stopped before the room is dropped, so no statistics keep running once the
     * room is gone; an unknown room id does nothing.
     */
    public void clear(final String roomId) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            for (RenderVideoStallStatistics videoStallElement: removeMap.values()) {
                videoStallElement.stopStatistics();
            }
            removeMap.clear();
            mVideoStallManager.remove(roomId);
        }
    }

    public void clearAll() {
        // Same as clear, but for every room.
        for (ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap: mVideoStallManager.values()) {
            for (RenderVideoStallStatistics videoStallElement: removeMap.values()) {
                videoStallElement.stopStatistics();
            }
            removeMap.clear();
        }
        mVideoStallManager.clear();
    }

    /**
     * Removes both the camera and the screen-share stream of the user; either may be absent.
     */
    public void removeUser(final String roomId, final String userId) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            RenderVideoStallStatistics remoteMap = removeMap.get(userId);
            if (remoteMap != null) {
                remoteMap.stopStatistics();
            }

            RenderVideoStallStatistics screenMap = removeMap.get(userId + SCREEN);
            if (screenMap != null) {
                screenMap.stopStatistics();
            }

            removeMap.remove(userId);
            removeMap.remove(userId + SCREEN);
        }
    }

    /**
     * Reports a rendered frame to the matching stream; frames for streams never added are ignored.
     */
    public void renderFrame(final String roomId, final String userId, boolean isScreen) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        String key = userId;
        if (isScreen) {
            key = userId + SCREEN;
        }
        if (removeMap != null) {
            RenderVideoStallStatistics localRender = removeMap.get(key);
            if (localRender != null) {
                localRender.rendVideoFrame();
            }
        }
    }

    /**
     * Stops and drops all streams, returns the flags to their starting values and detaches the
     * handler.
     */
    public void reset() {
        clearAll();
        mEnableVideo = true;
        mMuteAllVideo = false;
        mNetWorking = true;
        mDefaultMuteAllVideo = false;
        mRtcVenderHandler = null;
    }

    /**
     * The flag is stored manager-wide, so it also seeds streams later added to any room, but only
     * this room's existing streams are updated now.
     */
    public void setDefaultMuteAllVideo(final String roomId, boolean defaultMuteAllVideo) {
        mDefaultMuteAllVideo = defaultMuteAllVideo;
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            for (RenderVideoStallStatistics videoStallElement: removeMap.values()) {
                videoStallElement.setDefaultMuteAllVideo(defaultMuteAllVideo);
            }
        }
    }

    /**
     * Same pattern as setDefaultMuteAllVideo: saved for future streams and pushed into this room's
     * current ones.
     */
    public void setEnableVideo(final String roomId, final boolean enabled) {
        mEnableVideo = enabled;
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            for (RenderVideoStallStatistics videoStallElement: removeMap.values()) {
                videoStallElement.setEnableVideo(enabled);
            }
        }
    }

    public void setMuteAllVideo(final String roomId, boolean muted) {
        mMuteAllVideo = muted;
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            for (RenderVideoStallStatistics videoStallElement: removeMap.values()) {
                videoStallElement.setMuteAllVideo(muted);
            }
        }
    }

    /**
     * Applies to both the camera and the screen-share stream of the user.
     */
    public void setMuteUserVideo(final String roomId, final String userId, boolean muted) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            RenderVideoStallStatistics remoteMap = removeMap.get(userId);
            if (remoteMap != null) {
                remoteMap.setMuteUserVideo(muted);
            }
            RenderVideoStallStatistics screenMap = removeMap.get(userId + SCREEN);
            if (screenMap != null) {
                screenMap.setMuteUserVideo(muted);
            }
        }
    }

    /**
     * Only the stored value changes, so it reaches only statistics objects created by later
     * addUser calls.
     */
    public void setNetWorking(final String roomId, boolean netWorking) {
        mNetWorking = netWorking;
    }

    /**
     * Looks up only the bare user id, so a screen-share stream of the user is not affected.
     */
    public void setUserEnableLocalVideo(final String roomId, final String userId, boolean enabled) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            RenderVideoStallStatistics remoteMap = removeMap.get(userId);
            if (remoteMap != null) {
                remoteMap.setUserEnableLocalVideo(enabled);
            }
        }
    }

    /**
     * Like setUserEnableLocalVideo, this reaches only the camera stream.
     */
    public void setUserEnableVideo(final String roomId, final String userId, boolean enabled) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            RenderVideoStallStatistics remoteMap = removeMap.get(userId);
            if (remoteMap != null) {
                remoteMap.setUserEnableVideo(enabled);
            }
        }
    }

    /**
     * Unlike the two enable setters above, this reaches both the camera and the screen-share
     * stream.
     */
    public void setUserMuteSelfVideo(final String roomId, final String userId, boolean muted) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        if (removeMap != null) {
            RenderVideoStallStatistics remoteMap = removeMap.get(userId);
            if (remoteMap != null) {
                remoteMap.setUserMuteSelfVideo(muted);
            }
            RenderVideoStallStatistics screenMap = removeMap.get(userId + SCREEN);
            if (screenMap != null) {
                screenMap.setUserMuteSelfVideo(muted);
            }
        }
    }

    /**
     * Replaces any earlier handler; a handler that has been garbage-collected silently stops
     * receiving events.
     */
    public void setVideoStateChangedListener(RtcVendorInternalEventHandler rtcEngineHandler) {
        mRtcVenderHandler = new WeakReference<>(rtcEngineHandler);
    }

    /**
     * Starts statistics for one stream, chosen by isScreen; an unknown room or stream does
     * nothing.
     */
    public void start(final String roomId, final String userId, boolean isScreen) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        String key = userId;
        if (isScreen) {
            key = userId + SCREEN;
        }
        if (removeMap != null) {
            RenderVideoStallStatistics localRender = removeMap.get(key);
            if (localRender != null) {
                localRender.startStatistics();
            }
        }
    }

    /**
     * Stops statistics but keeps the entry, so start can be called again without addUser.
     */
    public void stop(final String roomId, final String userId, boolean isScreen) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        String  key = userId;
        if (isScreen) {
            key = userId + SCREEN;
        }
        if (removeMap != null) {
            RenderVideoStallStatistics localRender = removeMap.get(key);
            if (localRender != null) {
                localRender.stopStatistics();
            }
        }
    }

    /**
     * Shared by all statistics objects; it reads mRtcVenderHandler at call time, so a handler set
     * after a stream was added is still reached.
     */
    public IVideoStateChangedListener mStateChangedListener = new IVideoStateChangedListener() {
        @Override
        public void onVideoStatsChanged(final String userId, int status, int stats) {
           // Events are dropped when no handler is set or it has been collected. The handler
           // receives an empty room id and false, together with the user id, status and stats.
           if (mRtcVenderHandler != null && mRtcVenderHandler.get() != null) {
               mRtcVenderHandler.get().onVideoStateChanged("", userId, false, status, stats);
           }
        }
    };

    /**
     * Unlike the two-argument overload, this removes only the single stream selected by isScreen.
     */
    public void removeUser(final String roomId, final String userId, boolean isScreen) {
        ConcurrentHashMap<String, RenderVideoStallStatistics> removeMap = mVideoStallManager.get(roomId);
        String key = userId;
        if (isScreen) {
            key = userId + SCREEN;
        }
        if (removeMap != null) {
            RenderVideoStallStatistics localRender = removeMap.get(key);
            if (localRender != null) {
                localRender.stopStatistics();
            }
            removeMap.remove(key);
        }
    }

    /**
     * Holder for the single instance behind getVideoRenderManager.
     */
    public static class VideoRenderManagerInstance {
        public static final VideoRenderManager instance = new VideoRenderManager();
    }

}
