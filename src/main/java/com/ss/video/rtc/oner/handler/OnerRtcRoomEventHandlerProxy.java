/*
 * Sits between the RTC engine's room callbacks and an application handler. Each override posts a
 * task through OnerThreadpool.postToWorker; the task checks the weakly held handler, often sends
 * an OnerReport event, then forwards the same arguments to the handler. It also keeps a set of
 * remote users keyed by room and user, adding on onUserJoined and removing on onUserOffline, so
 * that makeAllUsersOffline can later emit an offline callback for each user still in it.
 * setOnerRtcRoomEventHandler must be called first, because every posted task returns early while
 * no handler is set or after it has been collected.
 */
package com.ss.video.rtc.oner.handler;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.UserUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Extends the handler type it wraps, so it can be registered wherever an OnerRtcRoomEventHandler
 * is expected while passing calls through to the real one.
 */
public class OnerRtcRoomEventHandlerProxy extends OnerRtcRoomEventHandler {

    /**
     * Weak reference to the application handler, so the proxy does not keep it alive; once it is
     * collected, get() returns null and each callback silently drops its event. Stays null until
     * setOnerRtcRoomEventHandler runs.
     */
    public WeakReference<OnerRtcRoomEventHandler> mHandler;

    /**
     * Remote users known to be in a room, each stored as the key from
     * UserUtils.buildRoomUser(channel, uid). Because it is a set, a repeated join adds nothing and
     * removing an absent key does nothing. The synchronized wrapper guards single add and remove
     * calls, but iteration still needs the explicit lock taken in makeAllUsersOffline.
     */
    public Set<String> mChannelUsers = Collections.synchronizedSet(new HashSet<>());

    /**
     * Leaves mHandler null, so events that arrive before a handler is set are discarded.
     */
    public OnerRtcRoomEventHandlerProxy() {
    }

    public void setOnerRtcRoomEventHandler(OnerRtcRoomEventHandler handler) {
        // Each call replaces the previous reference. Passing null gives a reference whose get() is
        // null, which disables forwarding just as never setting one does.
        mHandler = new WeakReference<>(handler);
    }

    /**
     * Sends onUserOffline with reason 0 to the handler for every tracked user. Unlike the event
     * callbacks, it runs on the calling thread rather than being posted and calls the handler
     * directly instead of this class's onUserOffline. So mChannelUsers is left unchanged and no
     * per-user leave report is sent.
     */
    public void makeAllUsersOffline() {
        if (mHandler == null || mHandler.get() == null) {
            return;
        }
        // One report covers the whole call, with code 0 and empty detail, channel and uid.
        OnerReport.sdkOnerAPICallback(0,"","makeAllUsersOffline","","");
        Set<String> users;
        // Iterating a synchronizedSet needs manual locking, so the set is copied under its own
        // lock. The handler calls then run on the snapshot without holding the lock, and a
        // concurrent join or offline task cannot cause a ConcurrentModificationException here.
        synchronized (mChannelUsers) {
            users = new HashSet<>(mChannelUsers);
        }
        for (String item : users) {
            // Splits the stored key back into room and user, which relies on UserUtils.getRoomId
            // and getUserId reversing buildRoomUser.
            mHandler.get().onUserOffline(UserUtils.getRoomId(item), UserUtils.getUserId(item), 0);
        }
    }

    @Override
    public void onChannelError(String channel, String uid, int err) {
        // The handler is looked up inside the task, so the check sees the handler as it is when
        // the task runs, not when the engine raised the event. The error code becomes the report's
        // first argument, where most other callbacks pass 0.
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // For channel "r1" and err 3, the detail string is "{channel:r1, err:3}".
        OnerReport.sdkOnerAPICallback(err, String.format(Locale.getDefault(),"{channel:%s, err:%d}", channel, err), "onChannelError", channel, uid);
        mHandler.get().onChannelError(channel, uid, err);
        });
    }

    @Override
    public void onChannelWarning(String channel, String uid, int warn) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // Same shape as onChannelError, with the warning code as the report code.
        OnerReport.sdkOnerAPICallback(warn, String.format(Locale.getDefault(), "{channel:%s, warn:%d}", channel, warn), "onChannelWarning", channel,uid);
        mHandler.get().onChannelWarning(channel, uid, warn);
        });
    }

    @Override
    public void onClientRoleChanged(String channel, String uid, int oldRole, int newRole) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // Both roles go into the detail; for channel "r1", oldRole 1 and newRole 2 it reads
        // "{channel:r1, old:1, new:2}".
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, old:%d, new:%d}", channel, oldRole, newRole), "onClientRoleChanged", channel,uid);
        mHandler.get().onClientRoleChanged(channel, uid, oldRole, newRole);
        });
    }

    @Override
    public void onConnectionLost(String channel, String uid) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // Only the channel goes into the detail; uid still reaches the report as its own argument.
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s}", channel), "onConnectionLost", channel,uid);
        mHandler.get().onConnectionLost(channel, uid);
        });
    }

    @Override
    public void onConnectionStateChanged(String channel, String uid, int state, int reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, state:%d, reason:%d}", channel, state, reason), "onConnectionStateChanged", channel,uid);
        mHandler.get().onConnectionStateChanged(channel, uid, state, reason);
        });
    }

    @Override
    public void onFirstRemoteAudioDecoded(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, elapsed:%d}", channel, uid, elapsed), "onFirstRemoteAudioDecoded", channel,uid);
        mHandler.get().onFirstRemoteAudioDecoded(channel, uid, elapsed);
        });
    }

    @Override
    public void onFirstRemoteAudioFrame(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, elapsed:%d}", channel, uid, elapsed), "onFirstRemoteAudioFrame", channel,uid);

        // Besides the generic callback report, records a dedicated first-audio-frame event with
        // code 0 and an empty last field.
        OnerReport.firstAudioFrame(0, uid, channel, "");
        mHandler.get().onFirstRemoteAudioFrame(channel, uid, elapsed);
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // The report name here is "onFirstRemoteVideoFrameDecoded", not the method name, so
        // anything that matches reports by method name must use this string.
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, elapsed:%d}", channel, uid, elapsed), "onFirstRemoteVideoFrameDecoded", channel,uid);
        mHandler.get().onFirstRemoteVideoDecoded(channel, uid, elapsed);
        });
    }

    @Override
    public void onFirstRemoteVideoFrame(String channel, String uid, int width, int height, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, width:%d, height:%d, elapsed:%d}", channel, uid, width, height, elapsed), "onFirstRemoteVideoFrame", channel,uid);

        // Dedicated first-video-frame report, parallel to onFirstRemoteAudioFrame; width and
        // height appear only in the generic report's detail.
        OnerReport.firstVideoFrame(0, uid, channel, "");
        mHandler.get().onFirstRemoteVideoFrame(channel, uid, width, height, elapsed);
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            // Runs before the handler check, so the join-success report is sent even when no
            // handler is set or it has been collected. The generic callback report below is sent
            // only when a handler exists.
            reportJoinSuccess(channel, uid, elapsed);
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, elapsed:%d}", channel, uid, elapsed), "onJoinChannelSuccess", channel,uid);
        mHandler.get().onJoinChannelSuccess(channel, uid, elapsed);
        });
    }

    @Override
    public void onLeaveChannel(String channel, String uid, RtcStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // The detail uses the key user_id instead of uid, and the stats are forwarded but not
        // reported.
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, user_id:%s}", channel, uid), "onLeaveChannel", channel,uid);
        mHandler.get().onLeaveChannel(channel, uid, stats);
        });
    }

    @Override
    public void onNetworkQuality(String channel, String uid, int txQuality, int rxQuality) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // Forwarded without any report, as are the remote audio and video state, remote stats and
        // RTC stats callbacks.
        mHandler.get().onNetworkQuality(channel, uid, txQuality, rxQuality);
        });
    }

    @Override
    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // A rejoin gets only the generic report; reportJoinSuccess is not called here.
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, elapsed:%d}", channel, uid, elapsed), "onRejoinChannelSuccess", channel,uid);
        mHandler.get().onRejoinChannelSuccess(channel, uid, elapsed);
        });
    }

    @Override
    public void onRemoteAudioStateChanged(String channel, String uid, int state, int reason, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        mHandler.get().onRemoteAudioStateChanged(channel, uid, state, reason, elapsed);
        });
    }

    @Override
    public void onRemoteAudioStats(String channel, RemoteAudioStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        mHandler.get().onRemoteAudioStats(channel, stats);
        });
    }

    @Override
    public void onRemoteSubscribeFallbackToAudioOnly(String channel, String uid, boolean fallback, OnerDefines.OnerFallbackOrRecoverReason reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // The reason is formatted with %s, so its toString() text appears in the detail, and a
        // null reason prints as "null".
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{uid:%s, fallback_or_recover:%b, reason:%s}", uid, fallback, reason), "onRemoteSubscribeFallbackToAudioOnly", channel,uid);
        mHandler.get().onRemoteSubscribeFallbackToAudioOnly(channel, uid, fallback, reason);
        });
    }

    @Override
    public void onRemoteSubscribeFallbackToLowStream(String channel, String uid, boolean fallback, OnerDefines.OnerFallbackOrRecoverReason reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{uid:%s, fallback_or_recover:%b, reason:%s}", uid, fallback, reason), "onRemoteSubscribeFallbackToLowStream", channel,uid);
        mHandler.get().onRemoteSubscribeFallbackToLowStream(channel, uid, fallback, reason);
        });
    }

    @Override
    public void onRemoteVideoStateChanged(String channel, String uid, int state, int reason, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        mHandler.get().onRemoteVideoStateChanged(channel, uid, state, reason, elapsed);
        });
    }

    @Override
    public void onRemoteVideoStats(String channel, RemoteVideoStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        mHandler.get().onRemoteVideoStats(channel, stats);
        });
    }

    @Override
    public void onRtcStats(String channel, RtcStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        mHandler.get().onRtcStats(channel, stats);
        });
    }

    @Override
    public void onUserEnableLocalAudio(String roomId, String userId, boolean enable) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        // Uses room_id and user_id keys, matching this method's roomId and userId parameters
        // instead of channel and uid.
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{room_id:%s, user_id:%s, enable:%b}", roomId, userId, enable), "onUserEnableLocalAudio", roomId, userId);
        mHandler.get().onUserEnableLocalAudio(roomId, userId, enable);
        });
    }

    @Override
    public void onUserEnableLocalVideo(String roomId, String userId, boolean enable) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{room_id:%s, user_id:%s, enable:%b}", roomId, userId, enable), "onUserEnableLocalVideo", roomId, userId);
        mHandler.get().onUserEnableLocalVideo(roomId, userId, enable);
        });
    }

    @Override
    public void onUserJoined(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, elapsed:%d}", channel, uid, elapsed), "onUserJoined", channel, uid);
        // Inside the task, the generic report comes first, then the user-join report, then the key
        // is added before the handler sees the join. All of this follows the handler check, so
        // joins received while no handler is set are never tracked and makeAllUsersOffline will
        // not report them.
        OnerReport.userJoin(0, uid, channel,"");
        // The key must be built exactly as in onUserOffline so that the later remove finds it.
        mChannelUsers.add(UserUtils.buildRoomUser(channel, uid));
        mHandler.get().onUserJoined(channel, uid, elapsed);
        });
    }

    @Override
    public void onUserMuteAudio(String channel, String uid, boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, muted:%b}", channel, uid, muted), "onUserMuteAudio", channel, uid);
        mHandler.get().onUserMuteAudio(channel, uid, muted);
        });
    }

    @Override
    public void onUserMuteVideo(String channel, String uid, boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, muted:%b}", channel, uid, muted), "onUserMuteVideo", channel, uid);
        mHandler.get().onUserMuteVideo(channel, uid, muted);
        });

    }

    @Override
    public void onUserOffline(String channel, String uid, int reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, reason:%d}", channel, uid, reason), "onUserOffline", channel, uid);
        // Unlike userJoin, the leave report carries the engine's reason code.
        OnerReport.userLeave(0, uid, reason, channel,"");
        // The key is removed before forwarding, so the user is already gone from the set when the
        // handler sees this event. A user who goes offline while no handler is set returns early
        // above and stays in the set.
        mChannelUsers.remove(UserUtils.buildRoomUser(channel, uid));
        mHandler.get().onUserOffline(channel, uid, reason);
        });
    }

    @Override
    public void onVideoSizeChanged(String channel, String uid, int width, int height, int rotation) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
        OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(),"{channel:%s, uid:%s, width:%d, height:%d, rotation:%d}", channel, uid, width, height, rotation), "onVideoSizeChanged", channel, uid);
        mHandler.get().onVideoSizeChanged(channel, uid, width, height, rotation);
        });
    }

    /**
     * Public helper that onJoinChannelSuccess calls. It formats the room, user and elapsed values
     * into the detail string and calls OnerReport.joinRoomSuccess with code 0. It never reads
     * mHandler, so it works with no handler set.
     */
    public void reportJoinSuccess(String channel, String uid, int elapsed) {
        OnerReport.joinRoomSuccess(0, String.format(Locale.getDefault(),"{room_id:%s, user_id:%s, elapsed:%d}", channel, uid, elapsed), channel, uid);
    }

}
