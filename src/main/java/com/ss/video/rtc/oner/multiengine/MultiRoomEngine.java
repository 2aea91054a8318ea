/*
 * Runs several RTC rooms on one engine, with a RtcRoomManager holding the live rooms by id on the
 * worker thread. Engine-wide settings such as volume indication and remote mutes are saved in the
 * shared engine data and then pushed to each room the manager can still reach. The manager and
 * handler proxies are assigned only inside the constructor's worker task, so the methods that read
 * them post their work to the worker as well. Destroy clears rooms and engine data on the worker,
 * and stops stream reporting and video rendering on the report thread.
 */
package com.ss.video.rtc.oner.multiengine;

import android.content.Context;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.RtcRoom;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.handler.MultiRoomEngineHandler;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandler;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandlerProxy;
import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.VideoRenderManager;

import java.util.Set;

public class MultiRoomEngine extends TransitionRoomEngine {
    public static final String TAG = "MultiRoomEngine";

    public MultiRoomEngine(Context context, String engineFilterName, MultiRoomEngineHandler handler) {
        // No handler goes to the parent; the handler given here is wrapped in a room-engine proxy
        // and installed on the worker thread below.
        super(context, engineFilterName, null);
        OnerThreadpool.postToWorker(() -> {
            mRtcRoomManager = new RtcRoomManager(this);
            // Registering the manager in the engine-wide context exposes this same room map beyond
            // this class.
            OnerEngineContext.instance().setRoomManager(mRtcRoomManager);
            mOnerRtcRoomEngineHandlerProxy = new OnerRtcRoomEngineHandlerProxy();
            mOnerRtcRoomEngineHandlerProxy.setOnerRtcRoomEngineHandler(handler);
            mOnerEngineHandlerProxy.setHandler(mOnerRtcRoomEngineHandlerProxy);
            mHandlerProxy = new OnerRtcRoomEventHandlerProxy();
        });
    }

    public RtcRoom createRtcRoom(String roomId, String userId, String rtcToken) {
        // Short form, where the channel key and extras are passed as null.
        return createRtcRoom(roomId, userId, null, rtcToken, null);
    }

    public RtcRoom createRtcRoom(String roomId, String userId, String channelKey, String rtcToken, String extras) {
        return getRtcRoom(roomId, userId, channelKey, rtcToken, extras);
    }

    @Override
    public void doDestroy() {
        // Report and render teardown runs on the report thread, apart from the worker task below,
        // so this method puts no order between the two parts.
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().stopReport();
            VideoRenderManager manager = VideoRenderManager.getVideoRenderManager();
            manager.reset();
        });
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "doDestroy");
            // Rooms and stored settings are dropped before the parent's destroy runs on the same
            // thread; clearAll does not trigger lastRoomDestroy, unlike removing rooms one at a
            // time.
            mRtcRoomManager.clearAll();
            mOnerEngineData.reset();
            super.doDestroy();
        });
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        OnerThreadpool.postToWorker(() -> {
            // The interval and smooth values are kept in engine data as well as being applied to
            // the current rooms.
            mOnerEngineData.volumeIndication = new OnerEngineData.VolumeIndication(interval,smooth);
            Set<String> rooms = mRtcRoomManager.keySet();
            for (String roomId : rooms) {
                // A room whose weak reference has been cleared comes back null and is skipped.
                OnerRtcRoom room = mRtcRoomManager.get(roomId);
                if (room != null) {
                    room.enableAudioVolumeIndication(interval, smooth);
                }
            }
        });
        // 0 is returned at once, before the worker task runs, so it does not reflect whether any
        // room took the setting.
        return 0;
    }

    @Override
    public String getEngineName() {
        if (mRtcEngine != null) {
            // For example, a base engine named "X" is reported as "XMulti"; with no engine the
            // name is an empty string.
            return mRtcEngine.getName() + "Multi";
        }
        return "";
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.muteAllRemoteAudio = mute;
            Set<String> rooms = mRtcRoomManager.keySet();
            for (String roomId : rooms) {
                OnerRtcRoom room = mRtcRoomManager.get(roomId);
                if (room != null) {
                    room.muteAllRemoteAudioStreams(mute);
                }
            }
        });
        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.muteAllRemoteVideo = mute;
            Set<String> rooms = mRtcRoomManager.keySet();
            for (String roomId : rooms) {
                OnerRtcRoom room = mRtcRoomManager.get(roomId);
                if (room != null) {
                    room.muteAllRemoteVideoStreams(mute);
                }
            }
        });
        return 0;
    }

    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile channelProfile) {
        // Broadcaster for MultiEngine
        setClientRole(OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER);
        // The role is set first, and only then does the profile itself go to the parent.
        return super.setChannelProfile(channelProfile);
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.defaultMuteAllRemoteAudio = mute;
            Set<String> rooms = mRtcRoomManager.keySet();
            for (String roomId : rooms) {
                OnerRtcRoom room = mRtcRoomManager.get(roomId);
                if (room != null) {
                    room.setDefaultMuteAllRemoteAudioStreams(mute);
                }
            }
        });
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.defaultMuteAllRemoteVideo = mute;
            Set<String> rooms = mRtcRoomManager.keySet();
            for (String roomId : rooms) {
                OnerRtcRoom room = mRtcRoomManager.get(roomId);
                if (room != null) {
                    room.setDefaultMuteAllRemoteVideoStreams(mute);
                }
            }
        });
        return 0;
    }

    public void setMultiRoomEngineHandler(MultiRoomEngineHandler handler) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "setMultiRoomEngineHandler");
            // The update is skipped if the proxy has not yet been created by the constructor's
            // task.
            if (mOnerRtcRoomEngineHandlerProxy != null) {
                mOnerRtcRoomEngineHandlerProxy.setOnerRtcRoomEngineHandler(handler);
            }
        });
    }

    public void setOnerRtcRoomEventHandler(OnerRtcRoomEventHandler handler) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "setOnerRtcRoomEventHandler");
            // The per-room event handler goes on the proxy built in the constructor's worker task.
            mHandlerProxy.setOnerRtcRoomEventHandler(handler);
        });
    }
}
