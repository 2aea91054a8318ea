/*
 * Connects one Agora RtcChannel to the generic room interface. Calls coming in through
 * RtcRoomAdapter go to the channel, with string user ids turned into Agora integer ids by the
 * engine wrapper, and most results are reported through OnerReport. In the other direction, the
 * channel event handler registered in the constructor turns each callback's integer uid back into
 * a string id and passes it, with the channel id, to the weakly held OnerRtcRoomEventHandler. The
 * channel and the handler are both held weakly and checked on every call, so once the channel is
 * collected or cleared by destroy, calls return -1 or an empty id. joinChannel records the local
 * user id that reports and uid fallbacks depend on.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora;

import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandler;
import com.ss.video.rtc.oner.multiengine.RtcRoomAdapter;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.rtcvendor.Agora.utils.AgoraAttributeConvertUtils;
import com.ss.video.rtc.oner.rtcvendor.Agora.video.render.AgoraRenderTool;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;

import io.agora.rtc.IRtcChannelEventHandler;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.models.ChannelMediaOptions;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraRtcRoomWrapper
        implements RtcRoomAdapter {
    public static final String TAG = "AgoraRtcRoomWrapper";

    /**
     * Shared engine wrapper. It maps uids in both directions and supplies the EGL context and
     * render callback for remote renderers. setClientRole also uses it to reapply local mute
     * state.
     */
    public AgoraRtcEngineWrapper mRtcEngine;
    /**
     * Receiver of all room events. It is held weakly, so each callback first checks that it is set
     * and still alive, and an event is dropped when it is not.
     */
    public WeakReference<OnerRtcRoomEventHandler> mHandler = null;
    /**
     * Weak reference to rtcVendorHandler, created in setRtcRoomEventHandler and handed to each
     * remote renderer. rtcVendorHandler is a field of this object, so the referent stays alive as
     * long as this wrapper does.
     */
    public WeakReference<RtcVendorHandler> mRenderHandler = null;
    /**
     * Local user id as passed to joinChannel. It is the user reported in events that carry no uid
     * and in API reports, and getOnerStringUid falls back to it when a uid can't be mapped.
     */
    public String mUserId = "";
    /**
     * Set by joinChannel and cleared by leaveChannel and destroy. destroy calls leaveChannel on
     * the channel only while this is true.
     */
    public boolean mIsInRoom = false;
    /**
     * The channel is held weakly, so the caller must keep its own strong reference. If the channel
     * is collected, every method behaves as if it had been destroyed.
     */
    public WeakReference<RtcChannel> mRtcChannel;
    /**
     * Subscribe options passed to joinChannelWithUserAccount. The mute-all and default-mute
     * methods update them even when the channel call itself can't be made, so choices made before
     * joining take effect at join time.
     */
    public ChannelMediaOptions mChannelMediaOptions = new ChannelMediaOptions();

    /**
     * Per-user audio stats state handed to convertRemoteAudioStats on each stats callback and
     * keyed by string user id. onUserOffline removes the leaving user's entry.
     */
    public Map<String, RemoteAudioStats> mRemoteAudioStatsMap = new ConcurrentHashMap<>();

    /**
     * Agora channel callbacks translated into room events. The channel id always comes from the
     * RtcChannel that fired the event. Per-user events carry the uid mapped through
     * getOnerStringUid, and channel-wide events carry mUserId.
     */
    public IRtcChannelEventHandler mRtcChannelEventHandler = new IRtcChannelEventHandler() {
        @Override
        public void onChannelError(final RtcChannel rtcChannel, final int err) {
            // Agora's error code is converted before forwarding, while the log line still prints
            // the raw value. Warnings below are forwarded unconverted.
            int errorCode = AgoraAttributeConvertUtils.convertErrorCode(err);
            if (mHandler != null && mHandler.get() != null) {
                OnerLogUtil.d(TAG, "onChannelError : " + rtcChannel + " , " + err);
                mHandler.get().onChannelError(rtcChannel.channelId(), mUserId, errorCode);
            }
        }

        @Override
        public void onChannelWarning(final RtcChannel rtcChannel, final int warn) {
            if (mHandler != null && mHandler.get() != null) {
                OnerLogUtil.d(TAG, "onChannelWarning : " + rtcChannel + " , " + warn);
                mHandler.get().onChannelWarning(rtcChannel.channelId(), mUserId, warn);
            }
        }

        @Override
        public void onClientRoleChanged(final RtcChannel rtcChannel, final int o, final int n) {
            if (mHandler != null && mHandler.get() != null) {
                OnerLogUtil.d(TAG, "onClientRoleChanged : " + rtcChannel + " , " + o + " , " + n);
                mHandler.get().onClientRoleChanged(rtcChannel.channelId(), mUserId, o, n);
            }
        }

        @Override
        public void onConnectionLost(final RtcChannel rtcChannel) {
            if (mHandler != null && mHandler.get() != null) {
                OnerLogUtil.d(TAG, "onConnectionLost : " + rtcChannel);
                mHandler.get().onConnectionLost(rtcChannel.channelId(), mUserId);
            }
        }

        @Override
        public void onConnectionStateChanged(final RtcChannel rtcChannel, final int state, final int reason) {
            if (mHandler != null && mHandler.get() != null) {
                OnerLogUtil.d(TAG, "onConnectionStateChanged : " + rtcChannel + " , " + state);
                mHandler.get().onConnectionStateChanged(rtcChannel.channelId(), mUserId, state, reason);
            }
        }

        @Override
        public void onFirstRemoteAudioDecoded(final RtcChannel rtcChannel, final int uid, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                // Mapping happens only after the handler check, so no lookup is done when nobody
                // is listening.
                String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onFirstRemoteAudioDecoded : " + rtcChannel + " , " + ownerId);
                mHandler.get().onFirstRemoteAudioDecoded(rtcChannel.channelId(), ownerId, elapsed);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(final RtcChannel rtcChannel, final int uid, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onFirstRemoteAudioFrame : " + rtcChannel + " , " + ownerId);
                mHandler.get().onFirstRemoteAudioFrame(rtcChannel.channelId(), ownerId, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(final RtcChannel rtcChannel, final int uid, final int w,
                                            final int h, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                // Forwarded without logging, unlike the neighbouring first-frame events.
                mHandler.get().onFirstRemoteVideoFrame(rtcChannel.channelId(), getOnerStringUid(uid), w, h, elapsed);
            }
        }

        @Override
        public void onJoinChannelSuccess(final RtcChannel rtcChannel, final int uid, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                String ownerId = getOnerStringUid(uid);
                // Join success is reported with result 0. The detail string prints the raw integer
                // uid, while the report's user field carries the mapped string id.
                OnerReport.sdkRtcAPICallDirect(0,
                        String.format(Locale.getDefault(), "{room_id:%s, user_id:%s, elapsed:%d}",
                                rtcChannel.channelId(), uid, elapsed), "onJoinChannelSuccess",
                        rtcChannel.channelId(), ownerId);
                OnerLogUtil.d(TAG, "onJoinChannelSuccess : " + rtcChannel + " , " + ownerId);
                mHandler.get().onJoinChannelSuccess(rtcChannel.channelId(), ownerId, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(final RtcChannel rtcChannel, final IRtcEngineEventHandler.RtcStats rtcStats) {
            if (mHandler != null && mHandler.get() != null) {
                OnerLogUtil.d(TAG, "onLeaveChannel : " + rtcChannel);
                // Leave stats are converted to the room's stats type. The user reported is the
                // local one, since this callback carries no uid.
                mHandler.get().onLeaveChannel(rtcChannel.channelId(), mUserId,
                        AgoraAttributeConvertUtils.convertRtcStats(rtcStats));
            }
        }

        @Override
        public void onNetworkQuality(final RtcChannel rtcChannel, final int uid, final int txQuality, final int rxQuality) {
            // Both directions are converted before the handler check, so the conversion runs even
            // when the event is then dropped.
            int onerTxQuality = AgoraAttributeConvertUtils.convertToOnerNetworkQuality(txQuality);
            int onerRxQuality = AgoraAttributeConvertUtils.convertToOnerNetworkQuality(rxQuality);
            if (mHandler != null && mHandler.get() != null) {
                mHandler.get().onNetworkQuality(rtcChannel.channelId(), getOnerStringUid(uid), onerTxQuality, onerRxQuality);
            }
        }

        @Override
        public void onRejoinChannelSuccess(final RtcChannel rtcChannel, final int uid, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onRejoinChannelSuccess : " + rtcChannel + " , " + ownerId);
                mHandler.get().onRejoinChannelSuccess(rtcChannel.channelId(), ownerId, elapsed);
            }
        }

        @Override
        public void onRemoteAudioStateChanged(final RtcChannel rtcChannel, final int uid, final int state, final int reason, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                final String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onRemoteAudioStateChanged : " + rtcChannel + " , " + ownerId + " , " + state);
                mHandler.get().onRemoteAudioStateChanged(rtcChannel.channelId(), ownerId, state, reason, elapsed);
            }
        }

        @Override
        public void onRemoteAudioStats(final RtcChannel rtcChannel, final IRtcEngineEventHandler.RemoteAudioStats rtcStats) {
            if (mHandler != null && mHandler.get() != null) {
                // The shared stats map is passed in with the string id, so the converter can keep
                // per-user state between successive stats callbacks.
                mHandler.get().onRemoteAudioStats(rtcChannel.channelId(),
                        AgoraAttributeConvertUtils.convertRemoteAudioStats(rtcStats,
                                mRemoteAudioStatsMap, getOnerStringUid(rtcStats.uid)));
            }
        }

        @Override
        public void onRemoteVideoStateChanged(final RtcChannel rtcChannel, final int uid, final int state, final int reason, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                final String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onRemoteVideoStateChanged : " + rtcChannel + " , " + ownerId + " , " + state + " , reason: " + reason);

                // One state change can raise several events. For example, state 2 with reason 6
                // fires onFirstRemoteVideoDecoded and then onUserMuteVideo(false), followed by the
                // raw onRemoteVideoStateChanged. State 0 with reason 5 fires only the mute(true)
                // event and the raw one.
                if (state == 2) { //decoded
                    mHandler.get().onFirstRemoteVideoDecoded(rtcChannel.channelId(), ownerId, elapsed);
                }

                //disable video
                if(state == 0 && reason == 5)
                {
                    mHandler.get().onUserMuteVideo(rtcChannel.channelId(), ownerId, true);
                }

                //enable video
                if(state == 2 && reason == 6)
                {
                    mHandler.get().onUserMuteVideo(rtcChannel.channelId(), ownerId, false);
                }

                // The raw state change is always forwarded last, after any derived events above.
                mHandler.get().onRemoteVideoStateChanged(rtcChannel.channelId(), ownerId, state, reason, elapsed);
            }
        }

        @Override
        public void onRemoteVideoStats(final RtcChannel rtcChannel, final IRtcEngineEventHandler.RemoteVideoStats rtcStats) {
            if (mHandler != null && mHandler.get() != null) {
                mHandler.get().onRemoteVideoStats(rtcChannel.channelId(),
                        AgoraAttributeConvertUtils.convertRemoteVideoStats(rtcStats, getOnerStringUid(rtcStats.uid)));
            }
        }

        @Override
        public void onRtcStats(final RtcChannel rtcChannel, final IRtcEngineEventHandler.RtcStats rtcStats) {
            if (mHandler != null && mHandler.get() != null) {
                mHandler.get().onRtcStats(rtcChannel.channelId(), AgoraAttributeConvertUtils.convertRtcStats(rtcStats));
            }
        }

        @Override
        public void onUserJoined(final RtcChannel rtcChannel, final int uid, final int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onUserJoined : " + rtcChannel + " , " + ownerId);
                mHandler.get().onUserJoined(rtcChannel.channelId(), ownerId, elapsed);
            }
        }

        @Override
        public void onUserMuteAudio(final RtcChannel rtcChannel, final int uid, final boolean muted) {
            if (mHandler != null && mHandler.get() != null) {
                String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onUserMuteAudio : " + rtcChannel + " , " + ownerId);
                mHandler.get().onUserMuteAudio(rtcChannel.channelId(), ownerId, muted);
            }
        }

        @Override
        public void onUserOffline(final RtcChannel rtcChannel, final int uid, final int reason) {
            if (mHandler != null && mHandler.get() != null) {
                String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onUserOffline : " + rtcChannel + " , " + ownerId);
                // The user's cached audio stats are dropped before the offline event is forwarded,
                // so a later stats callback for the same id starts with no entry.
                mRemoteAudioStatsMap.remove(ownerId);
                mHandler.get().onUserOffline(rtcChannel.channelId(), ownerId, reason);
            }
        }

        @Override
        public void onVideoSizeChanged(final RtcChannel rtcChannel, final int uid, final int w, final int h, final int rotation) {
            if (mHandler != null && mHandler.get() != null) {
                String ownerId = getOnerStringUid(uid);
                OnerLogUtil.d(TAG, "onVideoSizeChanged : " + rtcChannel + " , " + ownerId);
                mHandler.get().onVideoSizeChanged(rtcChannel.channelId(), ownerId, w, h, rotation);
            }
        }
    };
    /**
     * Callback given to remote renderers, which report the first rendered frame with a string uid.
     * It adds the current channel id and forwards to the room handler.
     */
    public RtcVendorHandler rtcVendorHandler = new RtcVendorHandler() {
        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            if (mHandler != null && mHandler.get() != null) {
                mHandler.get().onFirstRemoteVideoFrame(channelId(), uid, width, height, elapsed);
            }
        }
    };

    /**
     * Registers the channel event handler straight away, so the channel passed in must be non-null
     * and alive. Events delivered before setRtcRoomEventHandler runs are dropped, because mHandler
     * is still null.
     */
    public AgoraRtcRoomWrapper(AgoraRtcEngineWrapper engine, RtcChannel channel) {
        mRtcEngine = engine;
        mRtcChannel = new WeakReference<>(channel);
        mRtcChannel.get().setRtcChannelEventHandler(mRtcChannelEventHandler);
    }

    /**
     * Converts a string user id through the engine wrapper. It returns 0 when there is no engine.
     */
    private int getAgoraIntUid(String uid) {
        if (mRtcEngine != null) {
            return mRtcEngine.getAgoraIntUid(uid);
        } else {
            return 0;
        }
    }

    @Override
    public int addPublishStreamUrl(String cdnUrl, boolean transcodingEnabled) {
        // Not reported through OnerReport, unlike most other channel calls.
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            return mRtcChannel.get().addPublishStreamUrl(cdnUrl, transcodingEnabled);
        }

        return -1;
    }

    /**
     * Returns an empty string once the channel is gone or destroy has run. Reports made after that
     * carry an empty room id.
     */
    @Override
    public String channelId() {
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            return mRtcChannel.get().channelId();
        }
        return "";
    }

    @Override
    public int destroy() {
        // Stays -1 when there is no channel, and in that case nothing is logged or reported.
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "destroy");
            // Leaving happens only if the room thinks it is joined, so a join that was never made
            // is not undone.
            if (mIsInRoom) {
                mRtcChannel.get().leaveChannel();
            }
            mIsInRoom = false;
            // Reported before mRtcChannel is cleared, so channelId() still returns the real id in
            // the report.
            result = mRtcChannel.get().destroy();
            OnerReport.sdkRtcAPICall(result, "", "destroy", channelId(), mUserId);
            // Dropping the reference makes every later call take the no-channel path. A second
            // destroy returns -1 without reporting.
            mRtcChannel = null;
        }
        return result;
    }

    /**
     * Maps an Agora integer uid back to a string id. An empty or null result falls back to
     * mUserId, so an unmapped uid is reported as the local user. It returns an empty string when
     * there is no engine.
     */
    public String getOnerStringUid(int uid) {
        if (mRtcEngine != null) {
            String ownerId = mRtcEngine.getOnerStringUid(uid);
            if(TextUtils.isEmpty(ownerId)) {
                ownerId = mUserId;
            }
            return ownerId;
        }
        return "";
    }

    @Override
    public int joinChannel(String token, String uid) {
        int result = -1;
        // Recorded before the channel check, so the id is kept even when the join can't be
        // attempted.
        mUserId = uid;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "joinChannel uid : " + uid);
            // Marked as joined before the call and regardless of its result, so a later destroy
            // will call leaveChannel even after a failed join.
            mIsInRoom = true;
            // Joins with a string user account and the current subscribe options built up by the
            // mute methods.
            result = mRtcChannel.get().joinChannelWithUserAccount(token, uid, mChannelMediaOptions);
            // the token itself is not reported, only whether one was given
            OnerReport.sdkRtcAPICallDirect(result,
                    String.format(Locale.getDefault(), "{token:%s, uid:%s}", TextUtils.isEmpty(token) ? "" : "******", uid),
                    "joinChannel", channelId(), uid);
        }
        return result;
    }

    @Override
    public int leaveChannel() {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "leaveChannel");
            // Cleared before the leave call, so destroy won't leave a second time.
            mIsInRoom = false;
            result = mRtcChannel.get().leaveChannel();
            OnerReport.sdkRtcAPICall(result, "", "leaveChannel", channelId(), mUserId);
        }
        return result;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        int result = -1;
        // The option is the inverse of mute, e.g. mute=true sets autoSubscribeAudio=false. It is
        // stored first, so it still applies at join time when the channel call below doesn't
        // happen.
        mChannelMediaOptions.autoSubscribeAudio = !mute;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "muteAllRemoteAudioStreams : " + mute);
            result = mRtcChannel.get().muteAllRemoteAudioStreams(mute);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{muted:%b}", mute),
                "muteAllRemoteAudioStreams", channelId(), mUserId);
        return result;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        int result = -1;
        // Same inversion as for audio. Here it controls automatic video subscription at join time.
        mChannelMediaOptions.autoSubscribeVideo = !mute;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "muteAllRemoteVideoStreams : " + mute);
            result = mRtcChannel.get().muteAllRemoteVideoStreams(mute);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{muted:%b}", mute),
                "muteAllRemoteVideoStreams", channelId(), mUserId);
        return result;
    }

    @Override
    public int muteRemoteAudioStream(String uid, boolean muted) {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            // The string id is converted through the engine. The report below is made even when
            // the channel is gone, with result -1.
            int agoraUid = getAgoraIntUid(uid);
            result = mRtcChannel.get().muteRemoteAudioStream(agoraUid, muted);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{uid:%s, muted:%b}", uid, muted),
                "muteRemoteAudioStream", channelId(), mUserId);
        return result;
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            int agoraUid = getAgoraIntUid(uid);
            result = mRtcChannel.get().muteRemoteVideoStream(agoraUid, muted);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{uid:%s, muted:%b}", uid, muted),
                "muteRemoteVideoStream", channelId(), mUserId);
        return result;
    }

    @Override
    public int publish() {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "publish");
            // Only successful attempts on a live channel are reported. Without a channel the
            // method returns -1 silently.
            result = mRtcChannel.get().publish();
            OnerReport.sdkRtcAPICall(result, "", "publish", channelId(), mUserId);
        }
        return result;
    }

    @Override
    public int removePublishStreamUrl(String cdnUrl) {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            // Like addPublishStreamUrl, this result is not reported.
            result = mRtcChannel.get().removePublishStreamUrl(cdnUrl);
        }
        return result;
    }

    @Override
    public int setClientRole(final OnerDefines.ClientRole role) {
        int result = -1;
        OnerLogUtil.d(TAG, "setClientRole : " + role);
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            // The room-level role maps onto the channel role. Both audience variants share the
            // same channel role.
            switch (role) {
                case CLIENT_ROLE_BROADCASTER:
                    // 1: broadcaster role on the Agora side
                    result = mRtcChannel.get().setClientRole(1);
                    // Becoming a broadcaster reapplies the mute flags kept in OnerEngineData, so
                    // the local audio and video mute state carries over into the new role.
                    if (mRtcEngine != null) {
                        mRtcEngine.muteLocalAudioStream(OnerEngineData.instance().muteLocalAudio);
                        mRtcEngine.muteLocalVideoStream(OnerEngineData.instance().muteLocalVideo);
                    }
                    break;
                case CLIENT_ROLE_AUDIENCE:
                case CLIENT_ROLE_AUDIENCE_SILENT:
                    // 2: audience role on the Agora side
                    result = mRtcChannel.get().setClientRole(2);
                    break;
                default:
                    // Any other role gives -1 without touching the channel, and the role is still
                    // reported.
                    result = -1;
                    break;
            }
        }
        // Reported whether or not a channel exists, so a call on a destroyed room shows up with
        // result -1.
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{role:%s}", role),
                "setClientRole", channelId(), mUserId);
        return result;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        int result = -1;
        // Shares the same subscribe option as muteAllRemoteAudioStreams, so whichever of the two
        // runs last decides the option used at join.
        mChannelMediaOptions.autoSubscribeAudio = !mute;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "setDefaultMuteAllRemoteAudioStreams : " + mute);
            result = mRtcChannel.get().setDefaultMuteAllRemoteAudioStreams(mute);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{muted:%b}", mute),
                "setDefaultMuteAllRemoteAudioStreams", channelId(), mUserId);
        return result;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        int result = -1;
        mChannelMediaOptions.autoSubscribeVideo = !mute;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "setDefaultMuteAllRemoteVideoStreams : " + mute);
            result = mRtcChannel.get().setDefaultMuteAllRemoteVideoStreams(mute);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{muted:%b}", mute),
                "setDefaultMuteAllRemoteVideoStreams", channelId(), mUserId);
        return result;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            // The stream type is passed to the channel unchanged, with no mapping.
            result = mRtcChannel.get().setRemoteDefaultVideoStreamType(streamType);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{streamType:%d}", streamType),
                "setRemoteDefaultVideoStreamType", channelId(), mUserId);
        return result;
    }

    @Override
    public int setRemoteRenderMode(String uid, int renderMode) {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            int agoraUid = getAgoraIntUid(uid);
            result = mRtcChannel.get().setRemoteRenderMode(agoraUid, renderMode);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{uid:%s, mode:%d}", uid, renderMode),
                "setRemoteRenderMode", channelId(), mUserId);
        return result;
    }

    @Override
    public int setRemoteVideoStreamType(String uid, int streamType) {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            int agoraUid = getAgoraIntUid(uid);
            result = mRtcChannel.get().setRemoteVideoStreamType(agoraUid, streamType);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{uid:%s, streamType:%d}", uid, streamType),
                "setRemoteVideoStreamType", channelId(), mUserId);
        return result;
    }

    @Override
    public void setRtcRoomEventHandler(OnerRtcRoomEventHandler handler) {
        OnerLogUtil.d(TAG, "setRtcRoomEventHandler");
        // The renderer callback reference is created here, so renderers set up by setupRemoteVideo
        // before this call receive a null handler reference.
        mRenderHandler = new WeakReference<>(rtcVendorHandler);
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public int setupRemoteVideo(OnerVideoCanvas canvas) {
        int result = 0;
        // Converted before the channel checks. The result starts at 0, so a missing channel or a
        // canvas with no view still returns 0.
        int agoraUid = getAgoraIntUid(canvas.uid);
        if (mRtcChannel != null) {
            RtcChannel channel = mRtcChannel.get();
            if (channel != null) {
                // Any existing renderer for this uid is detached first. A canvas with no view
                // therefore simply clears remote rendering for that user.
                channel.setRemoteVideoRenderer(agoraUid, null);
                // Views are tried in priority order: SurfaceView, then TextureView, then Surface.
                // A canvas with both a SurfaceView and a TextureView renders only to the
                // SurfaceView.
                SurfaceView surfaceView = canvas.surfaceView;
                if (surfaceView != null) {
                    AgoraRenderTool agoraRender = new AgoraRenderTool(surfaceView,
                            canvas.channelId, canvas.uid, mRtcEngine.mRenderCallback);
                    agoraRender.init(mRtcEngine.mAgoraEglBase.getEglBaseContext());
                    agoraRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
                    agoraRender.setPixelFormat(MediaIO.PixelFormat.I420);
                    agoraRender.setMirror(false);
                    agoraRender.setOnerHandlerRef(mRenderHandler);
                    // The renderer consumes I420 byte buffers on the engine's shared EGL context,
                    // without mirroring. The value returned is that of attaching it.
                    result = channel.setRemoteVideoRenderer(agoraUid, agoraRender);
                    // The render mode is applied after the renderer is attached, and its return
                    // value is ignored.
                    channel.setRemoteRenderMode(agoraUid, canvas.renderMode);
                } else {
                    TextureView textureView = canvas.textureView;
                    if (textureView != null) {
                        AgoraRenderTool agoraRender = new AgoraRenderTool(textureView,
                                canvas.channelId, canvas.uid, mRtcEngine.mRenderCallback);
                        agoraRender.init(mRtcEngine.mAgoraEglBase.getEglBaseContext());
                        agoraRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
                        agoraRender.setPixelFormat(MediaIO.PixelFormat.I420);
                        agoraRender.setMirror(false);
                        agoraRender.setOnerHandlerRef(mRenderHandler);
                        agoraRender.bind2LocalVideo(false);
                        result = channel.setRemoteVideoRenderer(agoraUid, agoraRender);
                        channel.setRemoteRenderMode(agoraUid, canvas.renderMode);
                    } else {
                        // Last fallback: a plain Surface gets the same renderer setup as the
                        // TextureView branch.
                        Surface surface = canvas.surface;
                        if (surface != null) {
                            AgoraRenderTool agoraRender = new AgoraRenderTool(surface,
                                    canvas.channelId, canvas.uid, mRtcEngine.mRenderCallback);
                            agoraRender.init(mRtcEngine.mAgoraEglBase.getEglBaseContext());
                            agoraRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
                            agoraRender.setPixelFormat(MediaIO.PixelFormat.I420);
                            agoraRender.setMirror(false);
                            agoraRender.setOnerHandlerRef(mRenderHandler);
                            agoraRender.bind2LocalVideo(false);
                            result = channel.setRemoteVideoRenderer(agoraUid, agoraRender);
                            channel.setRemoteRenderMode(agoraUid, canvas.renderMode);
                        }
                    }
                }
            }
        }
        // Returns 0 both when no view was given and when setup was skipped; otherwise it returns
        // the channel's result for attaching the renderer.
        return result;
    }

    @Override
    public int unpublish() {
        int result = -1;
        if (mRtcChannel != null && mRtcChannel.get() != null) {
            OnerLogUtil.d(TAG, "unpublish");
            result = mRtcChannel.get().unpublish();
            // Reported only when the channel exists, matching publish.
            OnerReport.sdkRtcAPICall(result, "", "unpublish", channelId(), mUserId);
        }
        return result;
    }

    /**
     * Not forwarded to the channel. It always reports success with 0.
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        // do nothing
        return 0;
    }

    /**
     * Accepted and ignored. It returns 0 without changing the channel.
     */
    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile profileType) {
        // do nothing
        return 0;
    }

    /**
     * Transcoding settings are dropped. It returns 0, so callers see success.
     */
    @Override
    public int setLiveTranscoding(OnerLiveTranscoding transcoding) {
        // do nothing
        return 0;
    }
}
