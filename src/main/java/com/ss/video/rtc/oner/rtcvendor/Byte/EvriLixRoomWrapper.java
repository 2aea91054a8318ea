/*
 * Adapts one vendor RTC room (IRtcRoom) to the RtcRoomAdapter interface and translates the room's
 * vendor callbacks back into the library's own listener calls. Outgoing control calls mostly
 * forward to mRtcRoom only while it is non-null, log, and report through OnerReport with the room
 * and user ids kept on the wrapper. Incoming events pass through the single
 * mEvriLixRoomEventHandler instance. Remote and room events go to the weakly held
 * OnerRtcRoomEventHandler, tagged with mRoomId, and local capture events go to the engine
 * wrapper's engine-level handler. destroy clears mRtcRoom, so every guarded call after it does
 * nothing; setRtcRoomEventHandler must run before room events can be delivered.
 */
package com.ss.video.rtc.oner.rtcvendor.Byte;

import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.IRtcRoom;
import com.ss.video.rtc.engine.RtcEngine;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler;
import com.ss.video.rtc.engine.handler.IRtcRoomEventHandler;
import com.ss.video.rtc.engine.live.LiveTranscoding;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandler;
import com.ss.video.rtc.oner.multiengine.RtcRoomAdapter;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.rtcvendor.Byte.utils.ByteAttributeConvertUtils;
import com.ss.video.rtc.oner.rtcvendor.Byte.video.ByteVideoSink;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Wraps the vendor room passed in at construction, together with the engine wrapper that supplies
 * the engine-level event handler, the render callback and the external-video-source flag.
 */
public class EvriLixRoomWrapper implements RtcRoomAdapter {

    public static final String TAG = "EvriLixRoomWrapper";

    public String mRoomId = "";
    /**
     * Stays empty until joinChannel stores the user id, so reports and events sent before joining
     * carry an empty user id.
     */
    public String mUserId = "";

    /**
     * Becomes null after destroy; the methods that touch the room check it first and skip their
     * work when it is null.
     */
    public IRtcRoom mRtcRoom = null;
    /**
     * Held weakly, so this wrapper does not keep the listener alive; once the referent is
     * collected, room events are silently dropped.
     */
    public WeakReference<OnerRtcRoomEventHandler> mHandler = null;
    /**
     * Besides supplying the engine-level handler, it provides the render callback for remote sinks
     * and the external-video-source flag checked on the first local frame.
     */
    public EvriLixEngineWrapper mEngine = null;

    public EvriLixRoomWrapper(EvriLixEngineWrapper engine, String roomId, IRtcRoom rtcRoom) {
        mRoomId = roomId;
        mRtcRoom = rtcRoom;
        mEngine = engine;
    }

    @Override
    public String channelId() {
        return mRoomId;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "setDefaultMuteAllRemoteAudioStreams");
            mRtcRoom.setDefaultMuteAllRemoteAudioStreams(mute);

            // The status reported is the constant 0; the vendor call's result is not read. For
            // example, mute=true is reported with the parameter string "{muted:true}".
            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", mute), "setDefaultMuteAllRemoteAudioStreams", mRoomId, mUserId);
        }
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "setDefaultMuteAllRemoteVideoStreams");
            mRtcRoom.setDefaultMuteAllRemoteVideoStreams(mute);

            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", mute), "setDefaultMuteAllRemoteVideoStreams", mRoomId, mUserId);
        }
        return 0;
    }

    @Override
    public int setRemoteRenderMode(String uid, int mode) {
        return 0;
    }

    @Override
    public void setRtcRoomEventHandler(OnerRtcRoomEventHandler handler) {
        OnerLogUtil.d(TAG, "setRtcRoomEventHandler");
        // Replaces any earlier listener. The vendor room always gets the same translator instance,
        // mEvriLixRoomEventHandler.
        mHandler = new WeakReference<>(handler);
        // Only the weak reference is updated when the room is already destroyed; the vendor
        // translator is registered only while a room exists.
        if (null != mRtcRoom) {
            mRtcRoom.setRTCRoomEventHandler(mEvriLixRoomEventHandler);
        }
    }

    @Override
    public int destroy() {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "destroy");
            mRtcRoom.destroy();

            OnerReport.sdkRtcAPICall(0, "", "destroy", mRoomId, mUserId);
            // Clearing the reference after destroying turns every later guarded call on this
            // wrapper into a no-op instead of a call on a destroyed room.
            mRtcRoom = null;
        }

        return 0;
    }

    @Override
    public int joinChannel(String token, String userId) {
        // Stored before the null check, so the user id is kept for later reports and events even
        // when no room is present.
        mUserId = userId;
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "joinChannel uid : " + userId);
            mRtcRoom.joinRoom(token, null, userId);

            // Unlike the other calls, this one uses sdkRtcAPICallDirect. A null token is reported
            // as an empty string, so token=null with uid "42" gives "{token:, uid:42}".
            OnerReport.sdkRtcAPICallDirect(0,
                    String.format(Locale.getDefault(), "{token:%s, uid:%s}", token == null ? "" : token, userId),
                    "joinChannel", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int leaveChannel() {
        // Leaves mRtcRoom set, so later calls on this wrapper still reach the vendor room; only
        // destroy clears it.
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "leaveChannel");
            mRtcRoom.leaveRoom();

            OnerReport.sdkRtcAPICall(0, "", "leaveChannel", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "muteAllRemoteAudioStreams");
            // The vendor exposes separate mute and unmute calls, so the boolean chooses which one
            // to call.
            if (mute) {
                mRtcRoom.muteAllRemoteAudioStreams();
            } else {
                mRtcRoom.unmuteAllRemoteAudioStreams();
            }

            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", mute), "muteAllRemoteAudioStreams", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "muteAllRemoteVideoStreams");
            if (mute) {
                mRtcRoom.muteAllRemoteVideoStreams();
            } else {
                mRtcRoom.unmuteAllRemoteVideoStreams();
            }

            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", mute), "muteAllRemoteVideoStreams", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int muteRemoteAudioStream(String uid, boolean mute) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "muteRemoteAudioStream");
            // The uid is passed to the vendor unchanged, and the same uid and flag are echoed in
            // the report string.
            if (mute) {
                mRtcRoom.muteRemoteAudioStream(uid);
            } else {
                mRtcRoom.unmuteRemoteAudioStream(uid);
            }

            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{uid:%s, muted:%b}", uid, mute), "muteRemoteAudioStream", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean mute) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "muteRemoteVideoStream");
            if (mute) {
                mRtcRoom.muteRemoteVideoStream(uid);
            } else {
                mRtcRoom.unmuteRemoteVideoStream(uid);
            }

            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{uid:%s, muted:%b}", uid, mute), "muteRemoteVideoStream", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int stream) {
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(String uid, int stream) {
        return 0;
    }

    @Override
    public int setupRemoteVideo(OnerVideoCanvas canvas) {
        // Builds a sink bound to the canvas channel id and uid and to the engine's render
        // callback, then registers it for that uid. The result is the vendor's return value, or -1
        // when either the room or the engine wrapper is missing. canvas itself is dereferenced
        // without a check.
        if (null != mRtcRoom && null != mEngine) {
            ByteVideoSink sink = new ByteVideoSink(
                    null,
                    canvas.channelId,
                    canvas.uid,
                    false,
                    false,
                    mEngine.getRenderCallback()
            );

            // View priority is surfaceView, then textureView, then surface; if none is set, the
            // sink is still registered without a render view.
            if (null != canvas.surfaceView) {
                sink.setRenderView(canvas.surfaceView);
            } else if (null != canvas.textureView) {
                sink.setRenderView(canvas.textureView);
            } else if (null != canvas.surface) {
                sink.setRenderView(canvas.surface);
            }

            return mRtcRoom.setupRemoteVideoRender(sink, canvas.uid);
        }

        return -1;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        if (null != mRtcRoom) {
            // Interval and smooth are forwarded unchanged, with no logging or report. The
            // resulting volumes come back through onAudioVolumeIndication in the translator below.
            mRtcRoom.enableAudioVolumeIndication(interval, smooth);
        }

        return 0;
    }

    @Override
    public int publish() {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "publish");
            mRtcRoom.publish();

            OnerReport.sdkRtcAPICall(0, "", "publish", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int unpublish() {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "unpublish");
            mRtcRoom.unpublish();

            OnerReport.sdkRtcAPICall(0, "", "unpublish", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "setClientRole");
            // Switching on a null enum throws NullPointerException. Both audience roles map to the
            // vendor's silent audience. An unmapped role sends nothing to the vendor but is still
            // reported with status 0.
            switch (role) {
                case CLIENT_ROLE_BROADCASTER:
                    mRtcRoom.setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_BROADCASTER);
                    break;
                case CLIENT_ROLE_AUDIENCE:
                case CLIENT_ROLE_AUDIENCE_SILENT:
                    mRtcRoom.setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_SILENT_AUDIENCE);
                    break;
                default:
                    break;
            }
            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{role:%s}", role), "setClientRole", mRoomId, mUserId);
        }

        return 0;
    }

    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile profile) {
        int err = 0;
        if (null != mRtcRoom) {
            switch (profile) {
                case CHANNEL_PROFILE_COMMUNICATION:
                    mRtcRoom.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_COMMUNICATION);
                    break;
                case CHANNEL_PROFILE_LIVE_BROADCASTING:
                    mRtcRoom.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_LIVE_BROADCASTING);
                    break;
                case CHANNEL_PROFILE_GAME:
                    mRtcRoom.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_GAME);
                    break;
                case CHANNEL_PROFILE_CLOUD_GAME:
                    mRtcRoom.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_CLOUD_GAME);
                    break;
                default:
                    err = -1;
                    break;
            }
        } else {
            err = -1;
        }

        if(err != 0) {
            OnerReport.error(err, "Provider setChannelProfile return error", "", mRoomId, mUserId);
        }

        return err;
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return 0;
    }

    @Override
    public int setLiveTranscoding(OnerLiveTranscoding transcoding) {
        if (null != mRtcRoom) {
            OnerLogUtil.d(TAG, "setLiveTranscoding");

            // The library's transcoding description is converted into the vendor's LiveTranscoding
            // before it is enabled; the vendor's return value is not used and 0 is returned.
            LiveTranscoding tt = ByteAttributeConvertUtils.convertOnerLiveTranscoding(transcoding);
            mRtcRoom.enableLiveTranscoding(tt);
        }
        return 0;
    }

    /**
     * Translator registered with the vendor room. Events about remote users, the connection and
     * room membership go to the weak listener, tagged with this wrapper's room id. Local capture
     * and stats events go to mEngine.getRtcEventHandler().
     */
    public IRtcRoomEventHandler mEvriLixRoomEventHandler = new IRtcRoomEventHandler() {
        public OnerRtcRoomEventHandler getOnerHander() {
            // Re-read on every callback, so a listener replaced through setRtcRoomEventHandler
            // takes effect at once; returns null if no listener was ever set or the old one was
            // collected.
            return mHandler == null ? null : mHandler.get();
        }

        @Override
        public void onRoomMessageReceived(String s, String s1) {

        }

        @Override
        public void onUserMessageReceived(String s, String s1) {

        }

        @Override
        public void onRoomBinaryMessageReceived(String s, ByteBuffer byteBuffer) {

        }

        @Override
        public void onUserBinaryMessageReceived(String s, ByteBuffer byteBuffer) {

        }

        @Override
        public void onRoomMessageSendResult(long l, int i) {

        }

        @Override
        public void onUserMessageSendResult(long l, int i) {

        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            // When the engine feeds video from an external source, the first-local-frame event is
            // suppressed and never reaches the engine handler.
            if (null != mEngine && mEngine.isExtVideoSource()) {
                return;
            }

            if (null != mEngine && null != mEngine.getRtcEventHandler()) {
                mEngine.getRtcEventHandler().onFirstLocalVideoFrame(width, height, elapsed);
            }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            if (null != mEngine && null != mEngine.getRtcEventHandler()) {
                mEngine.getRtcEventHandler().onFirstLocalAudioFrame(elapsed);
            }
        }

        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
            // Same pattern throughout: fetch the listener, drop the event if it is gone, and
            // otherwise forward it with mRoomId prepended.
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onVideoSizeChanged(mRoomId, uid, width, height, rotation);
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats localVideoStats) {
            if (null != mEngine && null != mEngine.getRtcEventHandler()) {
                // Local stats are converted into the library's type before reaching the
                // engine-level handler, not the room listener.
                mEngine.getRtcEventHandler().onLocalVideoStats(ByteAttributeConvertUtils.convertLocalVideoStats(localVideoStats));
            }
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onRemoteVideoStats(mRoomId, ByteAttributeConvertUtils.convertRemoteVideoStats(remoteVideoStats));
        }

        @Override
        public void onLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats localAudioStats) {
            if (null != mEngine && null != mEngine.getRtcEventHandler()) {
                mEngine.getRtcEventHandler().onLocalAudioStats(ByteAttributeConvertUtils.convertLocalAudioStats(localAudioStats));
            }
        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onRemoteAudioStats(mRoomId, ByteAttributeConvertUtils.convertRemoteAudioStats(remoteAudioStats));
        }

        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            if (null != mEngine && null != mEngine.getRtcEventHandler()) {
                mEngine.getRtcEventHandler().onLocalVideoStateChanged(localVideoState, error);
            }
        }

        @Override
        public void onLocalAudioStateChanged(int localAudioState, int error) {
            if (null != mEngine && null != mEngine.getRtcEventHandler()) {
                mEngine.getRtcEventHandler().onLocalAudioStateChanged(localAudioState, error);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onRemoteVideoStateChanged(mRoomId, uid, state, reason, elapsed);
        }

        @Override
        public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onRemoteAudioStateChanged(mRoomId, uid, state, reason, elapsed);
        }

        @Override
        public void onRemoteStreamSwitch(IRtcEngineEventHandler.RemoteStreamSwitch remoteStreamSwitch) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // The switch record is converted as a whole; unlike most room events, no room id is
            // added.
            receiver.onRemoteStreamSwitch(ByteAttributeConvertUtils.convertOnerRemoteStreamSwitch(remoteStreamSwitch));
        }

        @Override
        public void onNetworkQuality(String s, int i, int i1) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // Both integer quality values go through the same conversion helper, while the string
            // argument passes through unchanged.
            receiver.onNetworkQuality(mRoomId, s, ByteAttributeConvertUtils.convertToOnerNetworkQuality(i), ByteAttributeConvertUtils.convertToOnerNetworkQuality(i1));
        }

        @Override
        public void onAudioQuality(String s, int i, short i1, short i2) {

        }

        @Override
        public void onStreamPublishSucceed(String s, boolean b) {

        }

        @Override
        public void onStreamUnpublished(String s) {

        }

        @Override
        public void onStreamPublished(String s, int i) {
        }

        @Override
        public void onStreamSubscribed(int i, String s, SubscribeConfig subscribeConfig) {
        }

        @Override
        public void onTranscodingError(String s, int i) {

        }

        @Override
        public void onError(int error) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // Vendor errors are delivered as channel errors, tagged with the room id and the user
            // id stored at join time.
            receiver.onChannelError(mRoomId, mUserId, error);
        }

        @Override
        public void onUserMuteAudio(String uid, boolean mute) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onUserMuteAudio(mRoomId, uid, mute);
        }

        @Override
        public void onUserMuteVideo(String uid, boolean mute) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onUserMuteVideo(mRoomId, uid, mute);
        }

        @Override
        public void onFirstLocalScreenFrame(int width, int height, int elapsed) {
            if (null != mEngine && null != mEngine.getRtcEventHandler()) {
                mEngine.getRtcEventHandler().onFirstLocalScreenFrame(width, height, elapsed);
            }

        }

        @Override
        public void onFirstRemoteScreenFrame(String uid, int width, int height, int elapsed) {
        }

        @Override
        public void onStreamAdd(ByteStream stream) {
            // Only screen-share streams are reported to the listener; other stream additions are
            // ignored here.
            if (stream.isScreen) {
                OnerRtcRoomEventHandler receiver = getOnerHander();
                if (null == receiver) return;

                receiver.onScreenStreamAdd(mRoomId, stream.userId);
            }
        }

        @Override
        public void onStreamRemove(ByteStream stream, IRtcEngineEventHandler.RtcStreamRemoveReason reason) {
            if (stream.isScreen) {
                OnerRtcRoomEventHandler receiver = getOnerHander();
                if (null == receiver) return;

                // The vendor's removal reason is converted into the library's enum before
                // delivery; as with additions, only screen streams reach the listener.
                receiver.onScreenStreamRemove(mRoomId, stream.userId, ByteAttributeConvertUtils.convertToOnerRtcStreamRemoveReason(reason));
            }

        }

        @Override
        public void onJoinRoomSuccess(String s, String s1, int i) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // The vendor's own arguments are passed straight through, rather than mRoomId and
            // mUserId.
            receiver.onJoinChannelSuccess(s, s1, i);
        }

        @Override
        public void onRejoinRoomSuccess(String s, String s1, int i) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onRejoinChannelSuccess(s, s1, i);
        }

        @Override
        public void onLeaveRoom(IRtcEngineEventHandler.RtcStats rtcStats) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // Stats are converted, and the stored room and user ids are used instead of anything
            // in the vendor event.
            receiver.onLeaveChannel(mRoomId, mUserId, ByteAttributeConvertUtils.convertRtcStats(rtcStats));
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onRtcStats(mRoomId, ByteAttributeConvertUtils.convertRtcStats(rtcStats));
        }

        @Override
        public void onUserJoined(String uid, int elapsed) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onUserJoined(mRoomId, uid, elapsed);
        }

        @Override
        public void onUserOffline(String uid, int reason) {
            // The listener is optional here: the offline event is delivered only when one exists,
            // but the renderer detach below is queued either way.
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null !=  receiver) {
                receiver.onUserOffline(mRoomId, uid, reason);
            }

            // Detach the remote renderer on a worker thread
            OnerThreadpool.postToWorker(() -> {
                // Runs later on a worker thread, after this callback has returned, and clears the
                // remote render binding for this room and uid through the engine wrapper.
                mEngine.setupRemoteVideoRender(null, mRoomId, uid);
            });
        }

        @Override
        public void onConnectionLost() {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onConnectionLost(mRoomId, mUserId);
        }

        @Override
        public void onConnectionInterrupted() {

        }

        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // Each vendor first-remote-frame event produces two listener calls, decoded first and
            // then frame; width and height go only to the second.
            receiver.onFirstRemoteVideoDecoded(mRoomId, uid, elapsed);
            receiver.onFirstRemoteVideoFrame(mRoomId, uid, width, height, elapsed);
        }

        @Override
        public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // The vendor's width and height are dropped, because the listener's decoded callback
            // takes only the room, uid and elapsed time.
            receiver.onFirstRemoteVideoDecoded(mRoomId, uid, elapsed);
        }

        @Override
        public void onFirstRemoteAudioFrame(String uid, int elapsed) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            receiver.onFirstRemoteAudioFrame(mRoomId, uid, elapsed);
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume, int totalRemoteVolume) {
            // Volume reports go to the engine-level handler, so nothing is built when the engine
            // wrapper or its handler is missing.
            if (null == mEngine || null == mEngine.getRtcEventHandler()) {
                return;
            }

            // A null or empty speaker array delivers nothing, so the handler never receives an
            // empty report.
            if (speakers == null || speakers.length == 0) {
                return;
            }

            final AudioVolumeInfo[] infos = new AudioVolumeInfo[speakers.length];
            // The vendor's totalVolume and totalRemoteVolume are ignored; the total sent is the
            // sum of per-speaker volumes. For example, speakers at 30 and 50 give vol = 80.
            int vol = 0;
            for (int i =0; i < speakers.length; ++i) {
                IRtcEngineEventHandler.AudioVolumeInfo speaker = speakers[i];
                // Each entry is tagged with this wrapper's room id so the engine-level handler can
                // tell which room a speaker belongs to.
                infos[i] = new AudioVolumeInfo(mRoomId, speaker.uid, speaker.volume);
                vol += speaker.volume;
            }

            mEngine.getRtcEventHandler().onAudioVolumeIndication(infos, vol);
        }

        @Override
        public void onWarning(int warningCode) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // Warnings carry the same room and stored user id as errors.
            receiver.onChannelWarning(mRoomId, mUserId, warningCode);
        }

        @Override
        public void onLoginCompletion(int errorCode, ByteStream[] streamInfos) {
            OnerRtcRoomEventHandler receiver = getOnerHander();
            if (null == receiver) return;

            // The error code is passed through, and the vendor stream array is converted in one
            // call before delivery.
            receiver.onLoginCompletion(errorCode, ByteAttributeConvertUtils.convertOnerStreamInfo(streamInfos));
        }
    };
}
