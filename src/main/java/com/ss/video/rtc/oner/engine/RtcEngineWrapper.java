/*
 * Sits between the app-facing engine layer and one RtcVendor. Most public methods forward to
 * mRtcVendor, fall back to a failure value when no vendor was given, and log the call and its
 * result through OnerReport, tagged with mRoomId and mUid. Vendor callbacks arrive on
 * mRtcVendorHandler and mRtcVendorInternalEventHandler. These relay them to the weakly held
 * OnerEngineHandlerProxy and queue statistics and render-state updates on the report thread. The
 * class also runs ByteAudio capture and playout streams: an input stream hands captured buffers to
 * pushExternalAudioFrame, and an output stream fills playout buffers through
 * pullPlaybackAudioFrame. create must run first to wire handlers; joinChannel then sets the
 * in-room state that gates frame pushing, and leaveChannel or destroy close the streams.
 */
package com.ss.video.rtc.oner.engine;

import android.content.Context;
import android.opengl.EGLContext;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.bytedance.bae.ByteAudioEventHandler;
import com.bytedance.bae.ByteAudioInputStream;
import com.bytedance.bae.ByteAudioOutputStream;
import com.bytedance.bae.ByteAudioSinkInterface;
import com.bytedance.bae.ByteAudioStreamBuffer;
import com.bytedance.bae.ByteAudioStreamFormat;
import com.bytedance.bae.ByteAudioStreamOption;
import com.bytedance.bae.IByteAudioEngine;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.multiengine.RtcRoomAdapter;
import com.ss.video.rtc.oner.perf.SourceWantedData;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorInternalEventHandler;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.stream.OnerRemoteStreamSwitch;
import com.ss.video.rtc.oner.stream.OnerStreamInfo;
import com.ss.video.rtc.oner.utils.OnerLibraryLoader;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.IOnerMetadataObserver;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.VideoRenderManager;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements ByteAudioEventHandler so that create can register it with the ByteAudio engine.
 * Device state events then reach onByteAudioEvent, and engine log lines reach
 * onByteAudioLogMessage, until destroy removes the registration.
 */
public class RtcEngineWrapper implements ByteAudioEventHandler {
    static {
        // Runs once when the class is initialised. The native ByteAudio library is therefore
        // loaded before any instance field, such as mByteAudioEngine, is set up and before any
        // ByteAudio call is made.
        OnerLibraryLoader.loadByteAudioLibrary();
    }

    public static final String TAG = "RtcEngineWrapper";

    /**
     * Held weakly, so this wrapper does not keep the handler alive. Every relay checks both the
     * reference and its target and silently drops the event when either is missing. It is set only
     * by create, and only when a vendor exists, so before create every relayed event is dropped.
     */
    public WeakReference<OnerEngineHandlerProxy> mOnerHandler;

    /**
     * Starts empty and is set by joinChannel or setRoomId. It tags every report line and keys the
     * per-room statistics and render state, so reports written before a join carry an empty room.
     */
    public String mRoomId = "";

    /**
     * Set by joinChannel or setUserId and sent next to mRoomId in every OnerReport call. It stays
     * empty until one of those runs.
     */
    public String mUid = "";

    /**
     * Volatile because joinChannel, leaveChannel, destroy and setInRoom write it on the caller's
     * thread, while the ByteAudio input sink reads it through pushExternalAudioFrame on the
     * stream's callback. joinChannel refuses to run while it is true, and camera and audio frame
     * pushes are refused while it is false.
     */
    public volatile boolean mInRoom = false;

    /**
     * May be null. Most forwarding methods then skip the vendor call and report or return -1,
     * false, null or an empty string instead of throwing.
     */
    public RtcVendor mRtcVendor;

    /**
     * Obtained once per wrapper when the instance is built. Both ByteAudio streams are created and
     * released through it, and create and destroy add and remove this wrapper as its event
     * handler.
     */
    public IByteAudioEngine mByteAudioEngine = IByteAudioEngine.getInstance();
    /**
     * Each stays null while its stream is not running. The synchronized start methods assign it
     * and the synchronized stop methods release it and set it back to null. The statistics fetcher
     * and enableLocalAudio read it without taking the lock.
     */
    public ByteAudioInputStream mByteAudioInput = null;
    public ByteAudioOutputStream mByteAudioOutput = null;
    /**
     * Formats handed to each stream when it starts. setByteAudioSource and setByteAudioSink
     * overwrite sampleRate and channelNum in place, so a change reaches a stream only at its next
     * start; the output sink also reads the output format on every pull to size its request and
     * stamp the buffer.
     */
    public ByteAudioStreamFormat mByteAudioInputFormat = new ByteAudioStreamFormat(48000, 1, 10000, 32 * 1000);
    public ByteAudioStreamFormat mByteAudioOutputFormat = new ByteAudioStreamFormat(48000, 1, 10000, 32 * 1000);
    /**
     * One sink object of each kind, reused for every stream this wrapper opens. Both route buffers
     * back into the vendor through this wrapper's own methods.
     */
    public ByteAudioInputSinkImpl mByteAudioInputSink = new ByteAudioInputSinkImpl();
    public ByteAudioOutputSinkImpl mByteAudioOutputSink = new ByteAudioOutputSinkImpl();
    /**
     * Set by setByteAudioSource and setByteAudioSink respectively. Each is one of the conditions
     * the matching start method checks before it opens a ByteAudio stream.
     */
    public boolean mByteAudioSourceEnabled = false;
    public boolean mByteAudioSinkEnabled = false;
    /**
     * Set by the public setExternalAudioSource and setExternalAudioSink, and only when a vendor
     * exists. While either is true, the matching start method logs its status and opens no
     * ByteAudio stream.
     */
    public boolean mExternalAudioSourceEnabled = false;
    public boolean mExternalAudioSinkEnabled = false;
    /**
     * Last value given to enableAudio or enableLocalAudio. Both start methods pass it to the
     * ByteAudio engine each time they open a stream.
     */
    public boolean mEnableAudio = true;

    /**
     * Defaults to broadcaster and is changed only by setClientRole. Only a broadcaster gets a
     * ByteAudio input stream, while the output stream ignores the role.
     */
    public OnerDefines.ClientRole mClientRole = OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER;

    /**
     * Kept equal to (mClientRole == broadcaster) by setClientRole, and both defaults agree. It is
     * passed along with every external video frame to the vendor.
     */
    public boolean mEnablePush = true;

    /**
     * Set by setExternalVideoSource even when no vendor exists. While it is true, local video
     * state changes from the vendor are not relayed to the handler.
     */
    public boolean mEnableExVideo = false;

    /**
     * Receives render and video-state events from the vendor, which create installs it with. It is
     * also the state listener that joinChannel registers with VideoRenderManager.
     */
    public RtcVendorInternalEventHandler mRtcVendorInternalEventHandler = new RtcVendorInternalEventHandler() {
        @Override
        public void onVideoFrameRender(String roomId, String userId, boolean isScreen) {
            // Runs on the calling thread without queuing, unlike the start and stop events below,
            // which are posted to the report thread.
            VideoRenderManager.getVideoRenderManager().renderFrame(roomId, userId, isScreen);
        }

        @Override
        public void onVideoRenderStart(String roomId, String userId, boolean isScreen) {
            // Queued on the report thread, where this class posts every VideoRenderManager update
            // other than per-frame rendering.
            OnerThreadpool.postToReport(() -> VideoRenderManager.getVideoRenderManager().start(roomId, userId, isScreen));
        }

        @Override
        public void onVideoRenderStop(String roomId, String userId, boolean isScreen) {
            OnerThreadpool.postToReport(() -> VideoRenderManager.getVideoRenderManager().stop(roomId, userId, isScreen));
        }

        @Override
        public void onVideoStateChanged(String roomId, String userId, boolean isScreen, int state, int reason) {
            // Relayed from the worker thread rather than inline. The handler is looked up when the
            // task runs, so the event is dropped if the handler has been collected by then. The
            // third argument is always passed as 0.
            OnerThreadpool.postToWorker(() -> {
                if (mOnerHandler != null && mOnerHandler.get() != null) {
                    mOnerHandler.get().onRemoteVideoStateChanged(userId, state, 0, reason);
                }
            });
        }

        // Media server updates are neither relayed nor reported.
        @Override
        public void onMediaServerUpdate(String ipInfo) {

        }
    };

    /**
     * Most callbacks follow one pattern: relay to the proxy if it is still reachable, then
     * optionally report a formatted parameter string, then queue a statistics or render update on
     * the report thread. Because the relay comes first, the app's handler runs before any report
     * work for the same event.
     */
    public RtcVendorHandler mRtcVendorHandler = new RtcVendorHandler() {
        public String mChannel = "";

        // Relayed only; this event writes no report line.
        @Override
        public void onAudioMixingFinished() {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onAudioMixingFinished();
            }
        }

        // Relayed, then reported with the raw route code. For example, routing 1 gives the
        // parameter string {routing:1}.
        @Override
        public void onAudioRouteChanged(int routing) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onAudioRouteChanged(routing);
            }
            String params = String.format(Locale.getDefault(), "{routing:%d}", routing);
            OnerReport.sdkRtcAPICallback(0, params, "onAudioRouteChanged", mRoomId, mUid);
        }

        // The proxy gets the array first. The same array reference is then captured by the queued
        // task, and mRoomId is read when that task runs rather than when the event arrived.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onAudioVolumeIndication(speakers, totalVolume);
            }
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().updateAudioVolume(mRoomId, speakers, totalVolume);
            });
        }

        // Roles arrive as raw ints and are reported as {old_role:x, new_role:y}. mClientRole is
        // not touched here, so it reflects only what setClientRole last stored.
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onClientRoleChanged(oldRole, newRole);
            }
            String params = String.format(Locale.getDefault(), "{old_role:%d, new_role:%d}", oldRole, newRole);
            OnerReport.sdkRtcAPICallback(0, params, "onClientRoleChanged", mRoomId, mUid);
        }

        // Relayed only, without a report line. The interrupted and lost events below do the same.
        @Override
        public void onConnectionBanned() {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onConnectionBanned();
            }
        }

        @Override
        public void onConnectionInterrupted() {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onConnectionInterrupted();
            }
        }

        @Override
        public void onConnectionLost() {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onConnectionLost();
            }
        }

        // Built by concatenation rather than String.format. For example, state 3 and reason 0 give
        // {state:3, reason:0}.
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onConnectionStateChanged(state, reason);
            }
            String params = "{state:" + state + ", reason:" + reason + "}";
            OnerReport.sdkRtcAPICallback(0, params, "onConnectionStateChanged", mRoomId, mUid);
        }

        // The two codes from the vendor are reported as origin_error and new_error, in argument
        // order.
        @Override
        public void onError(int code, int msg) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onError(code, msg);
            }
            String params = String.format(Locale.getDefault(), "{origin_error:%d, new_error:%d}", code, msg);
            OnerReport.sdkRtcAPICallback(0, params, "onError", mRoomId, mUid);
        }

        // elapsed is passed through unchanged to both the relay and the report.
        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onFirstLocalAudioFrame(elapsed);
            }
            String params = String.format(Locale.getDefault(), "{elapsed:%d}", elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onFirstLocalAudioFrame", mRoomId, mUid);
        }

        // Width, height and elapsed are reported in that order. Screen and camera first frames use
        // separate report names, so the two can be told apart in the logs.
        @Override
        public void onFirstLocalScreenFrame(int width, int height, int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onFirstLocalScreenFrame(width, height, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{width:%d, height:%d, elapsed:%d}", width, height, elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onFirstLocalScreenFrame", mRoomId, mUid);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onFirstLocalVideoFrame(width, height, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{width:%d, height:%d, elapsed:%d}", width, height, elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onFirstLocalVideoFrame", mRoomId, mUid);
        }

        // The channel argument is written to the report under the key user_id.
        @Override
        public void onFirstRemoteAudioFrame(String channel, int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onFirstRemoteAudioFrame(channel, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{user_id:%s, elapsed:%d}", channel, elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onFirstRemoteAudioFrame", mRoomId, mUid);

        }

        // Only calls the base handler: no relay to the proxy and no report. The same holds for
        // onLastmileQuality and the two-argument onRemoteVideoStateChanged below.
        @Override
        public void onFirstRemoteAudioFrameDecoded(String channel, int elapsed) {
            super.onFirstRemoteAudioFrameDecoded(channel, elapsed);
        }

        @Override
        public void onFirstRemoteScreenFrame(String channel, int width, int height, int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onFirstRemoteScreenFrame(channel, width, height, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, elapsed:%d}", channel, width, height, elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onFirstRemoteScreenFrame", mRoomId, mUid);
        }

        // Uses the same four-field report format as the remote screen and first-frame events.
        // Decode and first frame stay separate report names.
        @Override
        public void onFirstRemoteVideoDecoded(String channel, int width, int height, int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onFirstRemoteVideoDecoded(channel, width, height, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, elapsed:%d}", channel, width, height, elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onFirstRemoteVideoDecoded", mRoomId, mUid);
        }

        @Override
        public void onFirstRemoteVideoFrame(String channel, int width, int height, int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onFirstRemoteVideoFrame(channel, width, height, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, elapsed:%d}", channel, width, height, elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onFirstRemoteVideoFrame", mRoomId, mUid);
        }

        // Reported through the Direct variant of the callback report, unlike the other callbacks.
        // It is the only place here that calls startReport on the statistics report; leaveChannel
        // and destroy call stopReport. The report is tagged with the mRoomId that joinChannel
        // stored, not the roomId passed in by the vendor.
        @Override
        public void onJoinChannelSuccess(String roomId, String userId, int elapsed) {
            mChannel = roomId;
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onJoinChannelSuccess(roomId, userId, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{room_id:%s, user_id:%s, elapsed:%d}", roomId, userId, elapsed);
            OnerReport.sdkRtcAPICallbackDirect(0, params, "onJoinChannelSuccess", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().startReport();
            });
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
        }

        // Reported with an empty parameter string; the stats object goes only to the proxy.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onLeaveChannel(stats);
            }
            OnerReport.sdkRtcAPICallback(0, "", "onLeaveChannel", mRoomId, mUid);
        }

        // Relayed only.
        @Override
        public void onLocalAudioStateChanged(int state, int reason) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onLocalAudioStateChanged(state, reason);
            }
        }

        // Local stats are handed to the statistics report without a room id, whereas the remote
        // and overall stats below pass mRoomId.
        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onLocalAudioStats(stats);
            }
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().updateLocalAudioStats(stats);
            });
        }

        // Dropped whenever setExternalVideoSource last enabled external video. The flag is checked
        // when each event arrives, so toggling the source later changes which events get through.
        @Override
        public void onLocalVideoStateChanged(int state, int reason) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (!mEnableExVideo && proxy != null) {
                proxy.onLocalVideoStateChanged(state, reason);
            }
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onLocalVideoStats(stats);
            }
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().updateLocalVideoStats(stats);
            });
        }

        // Relayed only, as is onLoggerMessage below. Neither writes a report line.
        @Override
        public void onLogReport(String content, JSONObject result) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onLogReport(content, result);
            }
        }

        @Override
        public void onLoggerMessage(OnerDefines.OnerRtcLogLevel level, String log, Throwable ex) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onLoggerMessage(level, log, ex);
            }
        }

        // Relayed only. The stream info array goes to the proxy as received.
        @Override
        public void onLoginCompletion(int code, OnerStreamInfo[] pins) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onLoginCompletion(code, pins);
            }
        }

        // Relayed only; network quality is not reported.
        @Override
        public void onNetworkQuality(String channelId, int upSpeed, int downSpeed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onNetworkQuality(channelId, upSpeed, downSpeed);
            }
        }

        // Reported under the key type, built by concatenation.
        @Override
        public void onNetworkTypeChanged(int state) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onNetworkTypeChanged(state);
            }
            String params = "{type:" + state + "}";
            OnerReport.sdkRtcAPICallback(0, params, "onNetworkTypeChanged", mRoomId, mUid);
        }

        // Relayed only.
        @Override
        public void onPerformanceAlarms(int action, SourceWantedData data) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onPerformanceAlarms(action, data);
            }
        }

        // Unlike the first join, the rejoin report omits elapsed and puts the room under the key
        // channel. startReport is not called again here.
        @Override
        public void onRejoinChannelSuccess(String roomId, String userId, int elapsed) {
            mChannel = roomId;
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRejoinChannelSuccess(roomId, userId, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{channel:%s, user_id:%s}", roomId, userId);
            OnerReport.sdkRtcAPICallback(0, params, "onRejoinChannelSuccess", mRoomId, mUid);
        }

        // Relayed only.
        @Override
        public void onRemoteAudioStateChanged(String userId, int state, int stateReason, int errorCode) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRemoteAudioStateChanged(userId, state, stateReason, errorCode);
            }
        }

        // The stats object is captured by the queued task and applied under mRoomId as read when
        // that task runs.
        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRemoteAudioStats(stats);
            }
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().updateRemoteAudio(mRoomId, stats);
            });
        }

        // The report string has no surrounding braces, unlike the other callbacks. reason is
        // formatted with %s, so it appears as its string form.
        @Override
        public void onRemoteStreamSwitch(OnerRemoteStreamSwitch streamSwitch) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRemoteStreamSwitch(streamSwitch);
            }
            String params = String.format(Locale.getDefault(), "user_id:%s, before_video_index:%d, after_video_index:%d, before_enable:%b, after_enable:%b, reason:%s",
                    streamSwitch.userId, streamSwitch.beforeVideoIndex, streamSwitch.afterVideoIndex, streamSwitch.beforeVideoEnable, streamSwitch.afterVideoEnable, streamSwitch.reason);
            OnerReport.sdkRtcAPICallback(0, params, "onRemoteStreamSwitch", mRoomId, mUid);
        }

        // Formatted without an explicit locale. The enum reason appears through its string form,
        // and the same layout is used for the low-stream fallback below.
        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(String userId, boolean isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason reason) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRemoteSubscribeFallbackToAudioOnly(userId, isFallbackOrRecover, reason);
            }
            String params = String.format("{user_id:%s, isFallbackOrRecover:%b, reason:%s}", userId, isFallbackOrRecover, reason);
            OnerReport.sdkRtcAPICallback(0, params, "onRemoteSubscribeFallbackToAudioOnly", mRoomId, mUid);
        }

        @Override
        public void onRemoteSubscribeFallbackToLowStream(String userId, boolean isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason reason) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRemoteSubscribeFallbackToLowStream(userId, isFallbackOrRecover, reason);
            }
            String params = String.format("{user_id:%s, isFallbackOrRecover:%b, reason:%s}", userId, isFallbackOrRecover, reason);
            OnerReport.sdkRtcAPICallback(0, params, "onRemoteSubscribeFallbackToLowStream", mRoomId, mUid);
        }

        // Only calls the base handler.
        @Override
        public void onRemoteVideoStateChanged(String userId, int state) {
            super.onRemoteVideoStateChanged(userId, state);
        }

        // Same flow as remote audio stats: relay, then a queued update keyed by mRoomId.
        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRemoteVideoStats(stats);
            }
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().updateRemoteVideoStats(mRoomId, stats);
            });
        }

        // Relayed only, as are the text message and send-result callbacks that follow. None of
        // them is reported.
        @Override
        public void onRoomBinaryMessageReceived(String userId, ByteBuffer message) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRoomBinaryMessageReceived(userId, message);
            }
        }

        @Override
        public void onRoomMessageReceived(String userId, String message) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRoomMessageReceived(userId, message);
            }
        }

        @Override
        public void onRoomMessageSendResult(long msgID, int error) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRoomMessageSendResult(msgID, error);
            }
        }

        // The overall stats are relayed and then queued for the statistics report under mRoomId.
        @Override
        public void onRtcStats(RtcStats stats) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onRtcStats(stats);
            }
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().updateRtcStats(mRoomId, stats);
            });
        }

        // Not relayed to the proxy at all. Only the statistics report learns of the new screen
        // stream, added with the screen flag set to true.
        @Override
        public void onScreenStreamAdd(String userId) {
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().addUser(mRoomId, userId, true);
            });
        }

        // The proxy always hears about the removal. The statistics entry is removed only when the
        // reason is an unpublish, so for any other reason the user's screen entry stays in the
        // report.
        @Override
        public void onScreenStreamRemove(final String userId, final OnerDefines.OnerRtcStreamRemoveReason reason) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onScreenStreamRemove(userId, reason);
            }
            OnerThreadpool.postToReport(() -> {
                if( reason == OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonUnpublish ) {
                    OnerStreamStasticsReport.getStreamReport().removeUser(mRoomId, userId, true);
                }
            });
        }

        // Relayed only, like onStreamPublished and onUserBinaryMessageReceived below.
        @Override
        public void onStreamPublishSucceed(String streamId, boolean isPublishing) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onStreamPublishSucceed(streamId, isPublishing);
            }
        }

        @Override
        public void onStreamPublished(String url, int error) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onStreamPublished(url, error);
            }
        }

        @Override
        public void onUserBinaryMessageReceived(String userId, ByteBuffer message) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserBinaryMessageReceived(userId, message);
            }
        }

        // Relayed and reported. Unlike onUserEnableLocalAudio, it does not update the statistics
        // report.
        @Override
        public void onUserEnableAudio(String userId, boolean enabled) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserEnableAudio(userId, enabled);
            }
            String params = String.format("{user_id:%s, enabled:%b}", userId, enabled);
            OnerReport.sdkRtcAPICallback(0, params, "onUserEnableAudio", mRoomId, mUid);
        }

        // After the relay and report, the statistics report records whether this remote user has
        // local audio enabled.
        @Override
        public void onUserEnableLocalAudio(String userId, boolean enabled) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserEnableLocalAudio(userId, enabled);
            }
            String params = String.format("{user_id:%s, enabled:%b}", userId, enabled);
            OnerReport.sdkRtcAPICallback(0, params, "onUserEnableLocalAudio", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().setRemoteEnableAudio(mRoomId, userId, enabled);
            });
        }

        // Updates statistics and render state. onUserEnableVideo below writes the same
        // setRemoteEnableVideo statistics entry, so whichever of the two events is processed last
        // decides its value.
        @Override
        public void onUserEnableLocalVideo(String userId, boolean enabled) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserEnableLocalVideo(userId, enabled);
            }
            String params = String.format("{user_id:%s, enabled:%b}", userId, enabled);
            OnerReport.sdkRtcAPICallback(0, params, "onUserEnableLocalVideo", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().setRemoteEnableVideo(mRoomId, userId, enabled);
                VideoRenderManager.getVideoRenderManager().setUserEnableLocalVideo(mRoomId, userId, enabled);
            });
        }

        // Same pair of updates as onUserEnableLocalVideo, but render state is written before
        // statistics and goes to setUserEnableVideo.
        @Override
        public void onUserEnableVideo(String userId, boolean enabled) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserEnableVideo(userId, enabled);
            }
            String params = String.format("{user_id:%s, enabled:%b}", userId, enabled);
            OnerReport.sdkRtcAPICallback(0, params, "onUserEnableVideo", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                VideoRenderManager.getVideoRenderManager().setUserEnableVideo(mRoomId, userId, enabled);
                OnerStreamStasticsReport.getStreamReport().setRemoteEnableVideo(mRoomId, userId, enabled);
            });
        }

        // Adds the user to the statistics report as a non-screen entry. Render state learns about
        // the user only when setupRemoteVideo or setupRemoteScreen is called.
        @Override
        public void onUserJoined(String uid, int elapsed) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserJoined(uid, elapsed);
            }
            String params = String.format(Locale.getDefault(), "{uid:%s, elapsed:%d}", uid, elapsed);
            OnerReport.sdkRtcAPICallback(0, params, "onUserJoined", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().addUser(mRoomId, uid, false);
            });
        }

        // Relayed only, like onUserMessageSendResult below.
        @Override
        public void onUserMessageReceived(String userId, String message) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserMessageReceived(userId, message);
            }
        }

        @Override
        public void onUserMessageSendResult(long msgID, int error) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserMessageSendResult(msgID, error);
            }
        }

        // Besides the relay and report, the statistics report records that the remote user muted
        // their own audio.
        @Override
        public void onUserMuteAudio(String userId, boolean muted) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserMuteAudio(userId, muted);
            }
            String params = String.format("{user_id:%s, muted:%b}", userId, muted);
            OnerReport.sdkRtcAPICallback(0, params, "onUserMuteAudio", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().setRemoteMuteLocalAudio(mRoomId, userId, muted);
            });
        }

        // The mute is recorded in both statistics and render state, so VideoRenderManager can
        // treat a self-muted user differently from one muted locally through
        // muteRemoteVideoStream.
        @Override
        public void onUserMuteVideo(String userId, boolean muted) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserMuteVideo(userId, muted);
            }
            String params = String.format("{user_id:%s, muted:%b}", userId, muted);
            OnerReport.sdkRtcAPICallback(0, params, "onUserMuteVideo", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().setRemoteMuteLocalVideo(mRoomId, userId, muted);
                VideoRenderManager.getVideoRenderManager().setUserMuteSelfVideo(mRoomId, userId, muted);
            });
        }

        // Removes the user from both statistics and render state using the two-argument
        // removeUser, which differs from the screen-only removal in onScreenStreamRemove.
        @Override
        public void onUserOffline(String userId, int reason) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onUserOffline(userId, reason);
            }
            String params = String.format(Locale.getDefault(), "{uid:%s, reason:%d}", userId, reason);
            OnerReport.sdkRtcAPICallback(0, params, "onUserOffline", mRoomId, mUid);
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().removeUser(mRoomId, userId);
                VideoRenderManager.getVideoRenderManager().removeUser(mRoomId, userId);
            });
        }

        // Rotation is reported as given, next to the new width and height.
        @Override
        public void onVideoSizeChanged(String userId, int width, int height, int rotation) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onVideoSizeChanged(userId, width, height, rotation);
            }
            String params = String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, rotation:%d}", userId, width, height, rotation);
            OnerReport.sdkRtcAPICallback(0, params, "onVideoSizeChanged", mRoomId, mUid);
        }

        // The two warning codes are reported as origin_warning and new_warning, in argument order.
        @Override
        public void onWarning(int warn, int msg) {
            OnerEngineHandlerProxy proxy = mOnerHandler != null ? mOnerHandler.get() : null;
            if (proxy != null) {
                proxy.onWarning(warn, msg);
            }
            String params = String.format(Locale.getDefault(), "{origin_warning:%d, new_warning:%d}", warn, msg);
            OnerReport.sdkRtcAPICallback(0, params, "onWarning", mRoomId, mUid);
        }

        // The vendor asks for ByteAudio streams through these three callbacks. Each posts the
        // synchronized start or stop to the worker thread, so the vendor's calling thread never
        // waits on this object's lock. No callback here stops the input stream; it is closed only
        // by leaveChannel, destroy or a restart.
        @Override
        public void startAudioInputStream(String roomId) {
            OnerThreadpool.postToWorker( () -> {
                startByteAudioInputStream(roomId);
            });
        }

        @Override
        public void startAudioOutputStream(String roomId) {
            OnerThreadpool.postToWorker( () -> {
                startByteAudioOutputStream(roomId);
            });
        }

        @Override
        public void stopAudioOutputStream() {
            OnerThreadpool.postToWorker( () -> {
                stopByteAudioOutputStream();
            });
        }

        // Overridden as a no-op, so the vendor's four-argument remote video state is not relayed.
        // The app gets remote video state from onVideoStateChanged on the internal handler
        // instead.
        @Override
        public void onRemoteVideoStateChanged(String userId, int state, int stateReason, int errorCode) {
        }
    };

    /**
     * Installed in the statistics report by create and removed by destroy. Each stream field is
     * copied to a local before the null check, because the fetcher runs without this object's lock
     * and a concurrent stop can null the field between check and use. Returns zero, one or two
     * maps, input before output, and skips any stream whose report is null.
     */
    public OnerStreamStasticsReport.IByteAudioStatusFetcher mByteAudioStatusFetcher = () -> {
        List<LinkedHashMap<String, String>> list = new ArrayList<>();
        ByteAudioInputStream input = mByteAudioInput;
        if (input != null) {
            LinkedHashMap<String, String> inputStats = input.getStatsReport();
            if (inputStats != null) {
                list.add(inputStats);
            }
        }
        ByteAudioOutputStream output = mByteAudioOutput;
        if (output != null) {
            LinkedHashMap<String, String> outputStats = output.getStatsReport();
            if (outputStats != null) {
                list.add(outputStats);
            }
        }
        return list;
    };

    /**
     * A non-static inner class, so the callback can reach this wrapper's pushExternalAudioFrame.
     * With a private constructor, only the enclosing class creates it, through the field
     * initialiser above.
     */
    public class ByteAudioInputSinkImpl implements ByteAudioSinkInterface.ByteAudioInputSink {
        private ByteAudioInputSinkImpl() {
        }

        @Override
        public int onPushAudioBufferFromStream(ByteAudioInputStream byteAudioInputStream, ByteAudioStreamBuffer byteAudioStreamBuffer) {
            // Hands each captured buffer to the vendor as an external audio frame with a
            // millisecond timestamp from the monotonic nanoTime clock. The sample count is fixed
            // at 20 ms of the buffer's own rate: at 48000 Hz, 20 * 48000 / 1000 = 960. The
            // vendor's result, or -1 when not in a room or without a vendor, is returned to the
            // stream.
            return pushExternalAudioFrame(byteAudioStreamBuffer.getData(), System.nanoTime() / 1000000L, 20 * byteAudioStreamBuffer.getStreamFormat().sampleRate / 1000);
        }
    }

    public class ByteAudioOutputSinkImpl implements ByteAudioSinkInterface.ByteAudioOutputSink {
        private ByteAudioOutputSinkImpl() {
        }

        @Override
        public int onPullAudioBufferToStream(ByteAudioOutputStream byteAudioOutputStream, ByteAudioStreamBuffer byteAudioStreamBuffer) {
            // Asks the vendor for 10 ms of playout at the configured output rate, for example 10 *
            // 48000 / 1000 = 480 at 48000 Hz, written into the buffer's data array. A negative
            // result is returned as is and leaves the buffer's format unchanged.
            int length = pullPlaybackAudioFrame(byteAudioStreamBuffer.data, 10 * mByteAudioOutputFormat.getSampleRate() / 1000);
            if (length < 0) return length;
            // On success the buffer is stamped with the configured channel count, sample rate and
            // a fixed codec type, and its length is set to the vendor's returned value before 0 is
            // returned.
            byteAudioStreamBuffer.streamFormat.channelNum = mByteAudioOutputFormat.getChannelNum();
            byteAudioStreamBuffer.streamFormat.sampleRate = mByteAudioOutputFormat.getSampleRate();
            byteAudioStreamBuffer.streamFormat.codecType = 10000;
            byteAudioStreamBuffer.length = length;
            return 0;
        }
    }

    /**
     * Opens a ByteAudio capture stream only when setByteAudioSource enabled it, no app-supplied
     * external source is active and the role is broadcaster; otherwise it only logs the three
     * flags. It is synchronized with the other start and stop methods, so a restart cannot
     * interleave with a teardown.
     */
    public synchronized void startByteAudioInputStream(String streamId) {
        OnerReport.sdkOnerAPICall(0, "byteaudio input stream start status: " + mByteAudioSourceEnabled + ", " + mExternalAudioSourceEnabled + ", " + mClientRole, "startByteAudioInputStream", mRoomId, mUid);
        if (mByteAudioSourceEnabled && !mExternalAudioSourceEnabled && mClientRole == OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER) {
            // Passes the last enableAudio or enableLocalAudio value to the engine before the
            // stream opens.
            mByteAudioEngine.enableLocalAudio(mEnableAudio);
            // A running stream is stopped and released first. Calling this again therefore
            // restarts capture with the current format instead of leaving the old stream open.
            if (mByteAudioInput != null) {
                stopByteAudioInputStream();
            }
            mByteAudioInput = mByteAudioEngine.createInputStream(streamId);
            mByteAudioInput.setStreamFormat(mByteAudioInputFormat);
            mByteAudioInput.setSink(mByteAudioInputSink);
            // The stream option is applied before startStream, so it is already in place when
            // capture begins.
            ByteAudioStreamOption byteAudioStreamOption = new ByteAudioStreamOption();
            byteAudioStreamOption.setValue(10001, true);
            mByteAudioInput.inputStreamSetValue(10001, byteAudioStreamOption);
            mByteAudioInput.startStream();
        }
    }


    /**
     * Mirrors the input start but needs only setByteAudioSink enabled and no external sink. The
     * client role is not checked, so playout can open for any role.
     */
    public synchronized void startByteAudioOutputStream(String streamId) {
        OnerReport.sdkOnerAPICall(0, "byteaudio output stream start status: " + mByteAudioSinkEnabled + ", " + mExternalAudioSinkEnabled, "startByteAudioOutputStream", mRoomId, mUid);
        if (mByteAudioSinkEnabled && !mExternalAudioSinkEnabled) {
            mByteAudioEngine.enableLocalAudio(mEnableAudio);
            if (mByteAudioOutput != null) {
                stopByteAudioOutputStream();
            }
            mByteAudioOutput = mByteAudioEngine.createOutputStream(streamId);
            mByteAudioOutput.setStreamFormat(mByteAudioOutputFormat);
            mByteAudioOutput.setSink(mByteAudioOutputSink);
            mByteAudioOutput.startStream();
        }
    }

    /**
     * Stops the stream, releases it to the engine and then nulls the field, so the fetcher and the
     * next start see no stream. Does nothing when no input stream is open; the Java lock is
     * reentrant, so calling it from the synchronized start method is allowed.
     */
    private synchronized void stopByteAudioInputStream(){
        if (mByteAudioInput != null) {
            OnerReport.sdkOnerAPICall(0, "stop byteaudio input stream", "stopByteAudioInputStream", mRoomId, mUid);
            mByteAudioInput.stopStream();
            mByteAudioEngine.releaseInputStream(mByteAudioInput);
            mByteAudioInput = null;
        }
    }

    /**
     * Public because the vendor's stopAudioOutputStream callback reaches it through the worker
     * thread; otherwise it follows the same stop, release, null sequence as the input stop.
     */
    public synchronized void stopByteAudioOutputStream(){
        if (mByteAudioOutput != null) {
            OnerReport.sdkOnerAPICall(0, "stop byteaudio output stream", "stopByteAudioOutputStream", mRoomId, mUid);
            mByteAudioOutput.stopStream();
            mByteAudioEngine.releaseOutputStream(mByteAudioOutput);
            mByteAudioOutput = null;
        }
    }

    /**
     * Only stores the vendor; the handlers and ByteAudio event registration are wired later by
     * create.
     */
    public RtcEngineWrapper(RtcVendor vendor) {
        mRtcVendor = vendor;
    }

    /**
     * Pattern shared by most forwarders below: result starts at -1, is replaced by the vendor's
     * value when a vendor exists, and is always reported before being returned.
     */
    public int adjustAudioPlayoutMixPower(float power) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.adjustAudioPlayoutMixPower(power);
        }
        OnerReport.sdkRtcAPICall(result, "", "adjustAudioPlayoutMixPower", mRoomId, mUid);
        return result;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.adjustPlaybackSignalVolume(volume);
        }
        OnerReport.sdkRtcAPICall(result, "", "adjustPlaybackSignalVolume", mRoomId, mUid);
        return result;
    }

    public int adjustRecordingSignalVolume(int volume) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.adjustRecordingSignalVolume(volume);
        }
        OnerReport.sdkRtcAPICall(result, "", "adjustRecordingSignalVolume", mRoomId, mUid);
        return result;
    }

    /**
     * Posts the fetcher install first, so it happens even without a vendor. With a vendor, the
     * handler reference and internal event handler are set and this object is registered for
     * ByteAudio events before the vendor's create, so callbacks fired during create already find a
     * handler. The report line records 0 whatever create returned.
     */
    public boolean create(String appId, byte[] vendorInfo, Context context, OnerEngineHandlerProxy onerhandler) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setupByteAudioFetcher(mByteAudioStatusFetcher);
        });
        boolean result = false;
        if (mRtcVendor != null) {
            mOnerHandler = new WeakReference<>(onerhandler);
            mRtcVendor.setEngineInternalEventHandler(mRtcVendorInternalEventHandler);
            mByteAudioEngine.addEventHandler(this);
            result = mRtcVendor.create(appId, vendorInfo, context, mRtcVendorHandler);
        }
        OnerReport.sdkRtcAPICall(0, "", "create", mRoomId, mUid);
        return result;
    }

    /**
     * Reports -1 when no adapter comes back, whether because there is no vendor or because the
     * vendor returned null.
     */
    public RtcRoomAdapter createRoom(String roomId) {
        RtcRoomAdapter roomAdapter = null;
        if (mRtcVendor != null) {
            roomAdapter = mRtcVendor.createRoom(roomId);
        }
        OnerReport.sdkRtcAPICall((roomAdapter == null ? -1 : 0), "", "createRoom", mRoomId, mUid);
        return roomAdapter;
    }

    /**
     * Falls back to a plain SurfaceView when there is no vendor, so callers still get a view;
     * renderId is then ignored.
     */
    public SurfaceView createSurfaceView(Context context, String renderId) {
        if (mRtcVendor != null) {
            return mRtcVendor.createSurfaceView(context, renderId);
        }
        return new SurfaceView(context);
    }

    /**
     * Queues the report and render cleanup first, then destroys the vendor, clears the in-room
     * flag, closes both ByteAudio streams and unregisters from ByteAudio events. mOnerHandler is
     * not cleared, so any vendor callback that still arrives is relayed while the handler object
     * lives.
     */
    public void destroy(boolean release_provider) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setupByteAudioFetcher(null);
            OnerStreamStasticsReport.getStreamReport().stopReport();
            VideoRenderManager.getVideoRenderManager().reset();
        });
        if (mRtcVendor != null) {
            mRtcVendor.destroy(release_provider);
            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{release_provider:%b}", release_provider), "destroy", mRoomId, mUid);
        } else {
            OnerReport.sdkRtcAPICall(-1, String.format(Locale.getDefault(), "{release_provider:%b}", release_provider), "destroy", mRoomId, mUid);
        }
        mInRoom = false;
        stopByteAudioInputStream();
        stopByteAudioOutputStream();
        mByteAudioEngine.removeEventHandler(this);
    }

    /**
     * The vendor's result is reported but not returned; enableLiveTranscoding below does the same.
     */
    public void disableLiveTranscoding() {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.disableLiveTranscoding();
        }
        OnerReport.sdkRtcAPICall(result, "", "disableLiveTranscoding", mRoomId, mUid);
    }

    /**
     * Records the choice in mEnableAudio but, unlike enableLocalAudio, does not pass it to a
     * running ByteAudio stream. The value reaches the ByteAudio engine only at the next stream
     * start.
     */
    public void enableAudio(boolean enable) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setEnableAudio(enable);
        });
        mEnableAudio = enable;
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableAudio(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "enableAudio", mRoomId, mUid);
    }

    public int enableAudioVolumeIndication(int interval, int smooth) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableAudioVolumeIndication(interval, smooth);
        }
        String params = String.format(Locale.getDefault(), "{interval:%d, smooth:%d}", interval, smooth);
        OnerReport.sdkRtcAPICall(result, params, "enableAudioVolumeIndication", mRoomId, mUid);
        return result;
    }

    public void enableExternalAudioDevice(boolean enable) {
        if (mRtcVendor != null) {
            mRtcVendor.enableExternalAudioDevice(enable);
            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{enable:%b}", enable), "enableExternalAudioDevice", mRoomId, mUid);
        } else {
            OnerReport.sdkRtcAPICall(-1, String.format(Locale.getDefault(), "{enable:%b}", enable), "enableExternalAudioDevice", mRoomId, mUid);
        }
    }

    public int enableInEarMonitoring(boolean enable) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableInEarMonitoring(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "enableInEarMonitoring", mRoomId, mUid);
        return result;
    }

    public void enableLiveTranscoding(OnerLiveTranscoding liveTranscoding) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableLiveTranscoding(liveTranscoding);
        }
        OnerReport.sdkRtcAPICall(result, "", "enableLiveTranscoding", mRoomId, mUid);
    }

    /**
     * Updates statistics, mEnableAudio and the vendor, then forwards to the ByteAudio engine only
     * while a stream exists. With no stream, the value waits in mEnableAudio for the next start.
     */
    public void enableLocalAudio(boolean enable) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setLocalEnableAudio(enable);
        });
        mEnableAudio = enable;
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableLocalAudio(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "enableLocalAudio", mRoomId, mUid);
        if (mByteAudioInput != null || mByteAudioOutput != null) {
            mByteAudioEngine.enableLocalAudio(enable);
        }
    }

    public int enableLocalVideo(boolean enable) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setLocalEnableVideo(enable);
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableLocalVideo(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "enableLocalVideo", mRoomId, mUid);
        return result;
    }

    public void enableRecvDualStream(boolean enable) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableRecvDualStream(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "enableRecvDualStream", mRoomId, mUid);
    }

    public void enableSendDualStream(boolean enable) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableSendDualStream(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "enableSendDualStream", mRoomId, mUid);
    }

    /**
     * The report-thread task posts a second task for the render state, so that update runs after
     * the statistics update, and only if a vendor exists when the first task runs.
     */
    public void enableVideo(boolean enable) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setEnableVideo(enable);
            if (mRtcVendor != null) {
                OnerThreadpool.postToReport(() -> {
                    VideoRenderManager.getVideoRenderManager().setEnableVideo(mRoomId, enable);
                });
            }
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.enableVideo(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "enableVideo", mRoomId, mUid);
    }

    /**
     * The frame count itself is reported as the result code, so a count of 5 is logged as result
     * 5.
     */
    public int getAudioMixingStreamCachedFrameNum() {
        int num = -1;
        if (mRtcVendor != null) {
            num = mRtcVendor.getAudioMixingStreamCachedFrameNum();
        }
        OnerReport.sdkRtcAPICall(num, "", "getAudioMixingStreamCachedFrameNum", mRoomId, mUid);
        return num;
    }

    /**
     * Returns an empty string when there is no vendor. setByteAudioSink and setByteAudioSource
     * read the vendor's name directly rather than through this method.
     */
    public String getName() {
        String name = "";
        if (mRtcVendor != null) {
            name = mRtcVendor.getName();
        }
        return name;
    }

    /**
     * Returns null, not an empty string, when there is no vendor.
     */
    public String getProviderSdkVersion() {
        return mRtcVendor != null ? mRtcVendor.getProviderSdkVersion() : null;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public RtcVendor getRtcVendor() {
        return mRtcVendor;
    }

    public String getUid() {
        return mUid;
    }

    public boolean isInRoom() {
        return mInRoom;
    }

    /**
     * Returns false without a vendor, and reports 0 in either case.
     */
    public boolean isSpeakerphoneEnabled() {
        boolean enabled = false;
        if (mRtcVendor != null) {
            enabled = mRtcVendor.isSpeakerphoneEnabled();
        }
        OnerReport.sdkRtcAPICall(0, "", "isSpeakerphoneEnabled", mRoomId, mUid);
        return enabled;
    }

    /**
     * Stores the room and user before calling the vendor, so every report line from here on
     * carries them. mInRoom becomes true whatever the vendor returned. A second call therefore
     * returns -1 without reaching the vendor or writing a report until leaveChannel, destroy or
     * setInRoom(false).
     */
    public int joinChannel(String token, String roomId, String info, String uid, String role) {
        if (!mInRoom && mRtcVendor != null) {
            mRoomId = roomId;
            mUid = uid;
            int result = mRtcVendor.joinChannel(token, roomId, info, uid, role);
            // Registers the internal handler as the render-state listener and sets the publish
            // identity on the report thread. mRoomId and mUid are read when the task runs.
            OnerThreadpool.postToReport(()-> {
                VideoRenderManager.getVideoRenderManager().setVideoStateChangedListener(mRtcVendorInternalEventHandler);
                OnerStreamStasticsReport.getStreamReport().setPublishInfo(mRoomId, mUid);
            });
            mInRoom = true;
            OnerReport.sdkRtcAPICallDirect(result, String.format(Locale.getDefault(), "{room_id:%s, user_id:%s}", roomId, uid), "joinChannel", mRoomId, mUid);
            return result;
        }
        return -1;
    }

    /**
     * Stops statistics and resets render state first, then leaves, clears mInRoom and closes both
     * ByteAudio streams. The event handlers stay registered, so a later joinChannel can reuse this
     * wrapper without another create.
     */
    public void leaveChannel() {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().stopReport();
            VideoRenderManager.getVideoRenderManager().reset();
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.leaveChannel();
        }
        OnerReport.sdkRtcAPICall(result, "", "leaveChannel", mRoomId, mUid);
        mInRoom = false;
        stopByteAudioInputStream();
        stopByteAudioOutputStream();
    }

    /**
     * Statistics are updated even when there is no vendor; only the vendor call depends on it.
     */
    public void muteAllRemoteAudioStreams(boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setMuteRemoteAllAudio(mRoomId, muted);
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.muteAllRemoteAudioStreams(muted);
        }
        OnerReport.sdkRtcAPICall(result, "{muted:" + muted + "}", "muteAllRemoteAudioStreams",  mRoomId, mUid);
    }

    /**
     * The render-state mute is applied only if a vendor exists when the queued task runs; the
     * statistics update always runs.
     */
    public int muteAllRemoteVideoStreams(boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setMuteRemoteAllVideo(mRoomId, muted);
            if (mRtcVendor != null) {
                VideoRenderManager.getVideoRenderManager().setMuteAllVideo(mRoomId, muted);
            }
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.muteAllRemoteVideoStreams(muted);
        }
        OnerReport.sdkRtcAPICall(result, "{muted:" + muted + "}", "muteAllRemoteVideoStreams",  mRoomId, mUid);
        return result;
    }

    /**
     * The mute is recorded in statistics before the vendor is asked, so the two can disagree if
     * the vendor call fails.
     */
    public void muteLocalAudioStream(boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setLocalMuteLocalAudio(muted);
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.muteLocalAudioStream(muted);
        }
        OnerReport.sdkRtcAPICall(result, "{muted:" + muted + "}", "muteLocalAudioStream",  mRoomId, mUid);
    }

    /**
     * Same order as the audio mute: statistics first, then the vendor, and the result is returned.
     */
    public int muteLocalVideoStream(boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setLocalMuteLocalVideo(muted);
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.muteLocalVideoStream(muted);
        }
        OnerReport.sdkRtcAPICall(result, "{muted:" + muted + "}", "muteLocalVideoStream",  mRoomId, mUid);
        return result;
    }

    /**
     * The report formats the user id and flag without an explicit locale.
     */
    public void muteRemoteAudioStream(String id, boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setMuteRemoteAudio(mRoomId, id, muted);
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.muteRemoteAudioStream(id, muted);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{user_id:%s,muted:%b}", id, muted), "muteRemoteAudioStream", mRoomId, mUid);
    }

    /**
     * Uses a conditional expression instead of the usual result variable, with the same -1
     * fallback.
     */
    public int muteRemoteVideoStream(String id, boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setMuteRemoteVideo(mRoomId, id, muted);
            if (mRtcVendor != null) {
                VideoRenderManager.getVideoRenderManager().setMuteUserVideo(mRoomId, id, muted);
            }
        });
        int result = mRtcVendor != null ? mRtcVendor.muteRemoteVideoStream(id, muted) : -1;
        OnerReport.sdkRtcAPICall(result, String.format("{user_id:%s, mute:%b}", id, muted), "muteRemoteVideoStream", mRoomId, mUid);
        return result;
    }

    /**
     * Only four event ids are mapped. Each becomes a record or playout state of 1 or 0, with
     * success meaning error == 0, and any other id is ignored.
     */
    @Override
    public void onByteAudioEvent(int eventId, int error, String info) {
        if (mOnerHandler == null || mOnerHandler.get() == null) {
            return;
        }
        // 11xx events concern the recording device, 12xx events the playout device
        switch (eventId) {
            // 1100 and 1200 map to state 1, 1103 and 1203 to state 0. For example, event 1203 with
            // error 5 gives onAudioDevicePlayoutStateChanged(0, false).
            case 1100:
                mOnerHandler.get()
                                .onAudioDeviceRecordStateChanged(1, error == 0);
                break;
            case 1103:
                mOnerHandler.get()
                                .onAudioDeviceRecordStateChanged(0, error == 0);
                break;
            case 1200:
                mOnerHandler.get()
                                .onAudioDevicePlayoutStateChanged(1, error == 0);
                break;
            case 1203:
                mOnerHandler.get()
                                .onAudioDevicePlayoutStateChanged(0, error == 0);
                break;
        }
    }

    /**
     * Every ByteAudio log line is relayed at info level with no throwable, whatever it contains.
     */
    @Override
    public void onByteAudioLogMessage(String s) {
        if (mOnerHandler == null || mOnerHandler.get() == null) {
            return;
        }
        mOnerHandler.get()
                        .onLoggerMessage(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_INFO,s,null);
    }

    /**
     * publishScreen and unPublishScreen further down both report and return the vendor's result.
     */
    public int publishScreen() {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.publishScreen();
        }
        OnerReport.sdkRtcAPICall(result, "", "publishScreen", mRoomId, mUid);
        return result;
    }

    /**
     * Not reported. The output sink calls it once per pull and treats a negative value as an
     * error.
     */
    public int pullPlaybackAudioFrame(byte[] data, int length) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.pullPlaybackAudioFrame(data, length);
        }
        return result;
    }

    /**
     * Not reported; returns false when there is no vendor.
     */
    public boolean pushAudioMixingStreamData(byte[] data, int length) {
        boolean result = false;
        if (mRtcVendor != null) {
            result = mRtcVendor.pushAudioMixingStreamData(data, length);
        }
        return result;
    }

    /**
     * Requires both a vendor and mInRoom. Frames from ByteAudio capture that starts before
     * joinChannel, or keeps running after leaving, are refused with -1.
     */
    public int pushExternalAudioFrame(byte[] data, long timestamp, int numOfSamples) {
        if (mRtcVendor != null && mInRoom) {
            return mRtcVendor.pushExternalAudioFrame(data, timestamp, numOfSamples);
        }
        return -1;
    }

    /**
     * Passes mEnablePush with each frame; it is false once setClientRole has chosen a
     * non-broadcaster role. Returns false outside a room.
     */
    public boolean pushExternalVideoFrame(OnerVideoFrame frame) {
        if (mRtcVendor != null && mInRoom) {
            return mRtcVendor.pushExternalVideoFrame(frame, mEnablePush);
        }
        return false;
    }

    /**
     * Unlike the camera and audio pushes, this does not check mInRoom and is not reported.
     */
    public boolean pushScreenFrame(OnerVideoFrame frame) {
        boolean result = false;
        if (mRtcVendor != null) {
            result = mRtcVendor.pushScreenFrame(frame);
        }
        return result;
    }

    /**
     * The observer is handed to the vendor as is; this class keeps no reference to it.
     */
    public int registerAudioFrameObserver(IOnerAudioFrameObserver observer) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.registerAudioFrameObserver(observer);
        }
        OnerReport.sdkRtcAPICall(result, "", "registerAudioFrameObserver", mRoomId, mUid);
        return result;
    }

    /**
     * The four send methods return the vendor's message id, or -1 without a vendor, and write no
     * report line. Send results come back later through onRoomMessageSendResult or
     * onUserMessageSendResult.
     */
    public long sendRoomBinaryMessage(byte[] message) {
        long result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.sendRoomBinaryMessage(message);
        }
        return result;
    }

    public long sendRoomMessage(String message) {
        long result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.sendRoomMessage(message);
        }
        return result;
    }

    public long sendUserBinaryMessage(String uid, byte[] message) {
        long result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.sendUserBinaryMessage(uid, message);
        }
        return result;
    }

    public long sendUserMessage(String uid, String message) {
        long result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.sendUserMessage(uid, message);
        }
        return result;
    }

    /**
     * The result is reported with an empty parameter string and is not returned.
     */
    public void setAudioPlayoutMixStream(boolean enable, int sampleRate, int channel) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setAudioPlayoutMixStream(enable, sampleRate, channel);
        }
        OnerReport.sdkRtcAPICall(result, "", "setAudioPlayoutMixStream", mRoomId, mUid);
    }

    /**
     * A null profile or scenario is replaced with DEFAULT only when a vendor exists. Without a
     * vendor, the report shows the null values.
     */
    public void setAudioProfile(OnerDefines.OnerAudioProfile profile, OnerDefines.OnerAudioScenario scenario) {
        int result = -1;
        if (mRtcVendor != null) {
            if (profile == null) {
                profile = OnerDefines.OnerAudioProfile.DEFAULT;
            }
            if (scenario == null) {
                scenario = OnerDefines.OnerAudioScenario.DEFAULT;
            }
            result = mRtcVendor.setAudioProfile(profile, scenario);
        }
        OnerReport.sdkRtcAPICall(result, "{profile:" + profile + "scenario: " + scenario + "}", "setAudioProfile",  mRoomId, mUid);
    }

    /**
     * The id is formatted into the report even when there is no vendor.
     */
    public void setBusinessId(String id) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setBusinessId(id);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{business_id:%s}", id), "setBusinessId", mRoomId, mUid);
    }

    /**
     * Passed straight to the ByteAudio engine, with no vendor check and no report.
     */
    public void setByteAudioServerCOnfig(String config) {
        mByteAudioEngine.setServerConfigure(config);
    }

    /**
     * Enables the ByteAudio playout path. It records the flag and the output format, then turns on
     * the vendor's external sink directly without setting mExternalAudioSinkEnabled, which would
     * otherwise block startByteAudioOutputStream. It returns -1 when there is no vendor or the
     * vendor's name matches either excluded name; both branches report 0.
     */
    public int setByteAudioSink(boolean enable, int sampleRate, int channel) {
        if (mRtcVendor != null && !mRtcVendor.getName().equals("byte") && !mRtcVendor.getName().equals("zego")) {
            OnerReport.sdkRtcAPICall(0, "set byteaudio sink status: " + enable + ", " + sampleRate + ", " + channel  , "setByteAudioSink", mRoomId, mUid);
            mByteAudioSinkEnabled = enable;
            mByteAudioOutputFormat.sampleRate = sampleRate;
            mByteAudioOutputFormat.channelNum = channel;
            return mRtcVendor.setExternalAudioSink(enable, sampleRate, channel);
        } else {
            OnerReport.sdkRtcAPICall(0, "set byteaudio sink status: null", "setByteAudioSink", mRoomId, mUid);
            return -1;
        }
    }

    /**
     * Counterpart for capture: it stores the input format and flag and enables the vendor's
     * external source without setting mExternalAudioSourceEnabled, so startByteAudioInputStream
     * may open a stream. The same two vendor names are excluded, and the format change applies at
     * the next stream start.
     */
    public int setByteAudioSource(boolean enable, int sampleRate, int channel) {
        if (mRtcVendor != null && !mRtcVendor.getName().equals("byte") && !mRtcVendor.getName().equals("zego")) {
            OnerReport.sdkRtcAPICall(0, "{enable: " + enable + ", sample_rate: " + sampleRate + ", channels: " + channel + "}", "setByteAudioSource", mRoomId, mUid);
            mByteAudioSourceEnabled = enable;
            mByteAudioInputFormat.sampleRate = sampleRate;
            mByteAudioInputFormat.channelNum = channel;
            return mRtcVendor.setExternalAudioSource(enable, sampleRate, channel);
        } else {
            OnerReport.sdkRtcAPICall(0, "set byteaudio source status: null", "setByteAudioSource", mRoomId, mUid);
            return -1;
        }
    }

    /**
     * Reported only when a vendor exists; with no vendor the call leaves no trace.
     */
    public void setByteEngineInternalEventHandler(OnerEngineInternalEventHandlerProxy handler) {
        if (mRtcVendor != null) {
            mRtcVendor.setByteEngineInternalEventHandler(handler);
            OnerReport.sdkRtcAPICall(0, "", "setByteEngineInternalEventHandler", mRoomId, mUid);
        }
    }

    /**
     * The profile's name is formatted into the report whether or not a vendor exists.
     */
    public int setChannelProfile(OnerDefines.ChannelProfile profile) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setChannelProfile(profile);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{channel_profile:%s}", profile.name()), "setChannelProfile", mRoomId, mUid);
        return result;
    }

    /**
     * The role and push flag change only when a vendor exists; without one they keep their old
     * values, while the report still names the requested role. A running ByteAudio input stream is
     * not stopped here; the role is checked again only at the next start.
     */
    public int setClientRole(OnerDefines.ClientRole role) {
        int result = -1;
        if (mRtcVendor != null) {
            mClientRole = role;
            mEnablePush = (mClientRole == OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER);
            result = mRtcVendor.setClientRole(role);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{client_role:%s}", role.name()), "setClientRole", mRoomId, mUid);
        return result;
    }

    /**
     * The flag is reported under the key default_speaker.
     */
    public int setDefaultAudioRouteToSpeakerphone(boolean defaultToSpeaker) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setDefaultAudioRouteToSpeakerphone(defaultToSpeaker);
        }
        OnerReport.sdkRtcAPICall(result, "{default_speaker:" + defaultToSpeaker + "}", "setDefaultAudioRouteToSpeakerphone", mRoomId, mUid);
        return result;
    }

    /**
     * Statistics take the default mute for mRoomId as read when the task runs, before the vendor
     * call.
     */
    public void setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setDefaultMuteRemoteAllAudio(mRoomId, muted);
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setDefaultMuteAllRemoteAudioStreams(muted);
        }
        OnerReport.sdkRtcAPICall(result, "{muted:" + muted + "}", "setDefaultMuteAllRemoteAudioStreams", mRoomId, mUid);
    }

    /**
     * Like muteAllRemoteVideoStreams, the render-state default is applied only if a vendor exists
     * when the queued task runs.
     */
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setDefaultMuteRemoteAllVideo(mRoomId, muted);
            if (mRtcVendor != null) {
                VideoRenderManager.getVideoRenderManager().setDefaultMuteAllVideo(mRoomId, muted);
            }
        });
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setDefaultMuteAllRemoteVideoStreams(muted);
        }
        OnerReport.sdkRtcAPICall(result, "{muted:" + muted + "}", "setDefaultMuteAllRemoteVideoStreams", mRoomId, mUid);
        return result;
    }

    /**
     * The device id is formatted into the report without an explicit locale.
     */
    public void setDeviceId(String id) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setDeviceId(id);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{device_id:%s}", id), "setDeviceId", mRoomId, mUid);
    }

    /**
     * Forwarded without a report line.
     */
    public void setEnableInteractIntIdMode(boolean enable) {
        if (mRtcVendor != null) {
            mRtcVendor.enableIntInteractVersion(enable);
        }
    }

    /**
     * The result is reported under the key enable and returned.
     */
    public int setEnableSpeakerphone(boolean enable) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setEnableSpeakerphone(enable);
        }
        OnerReport.sdkRtcAPICall(result, "{enable:" + enable + "}", "setEnableSpeakerphone", mRoomId, mUid);
        return result;
    }

    /**
     * create installs mRtcVendorInternalEventHandler through the same vendor call. Calling this
     * afterwards passes a different handler to the vendor.
     */
    public void setEngineInternalEventHandler(RtcVendorInternalEventHandler handler) {
        if (mRtcVendor != null) {
            mRtcVendor.setEngineInternalEventHandler(handler);
            OnerReport.sdkRtcAPICall(0, "", "setEngineInternalEventHandler", mRoomId, mUid);
        }
    }

    /**
     * Forwarded without a report line; returns -1 without a vendor.
     */
    public int setEnvMode(int env) {
        return mRtcVendor != null ? mRtcVendor.setEnvMode(env) : -1;
    }

    /**
     * Sets the flag only when a vendor exists. While the flag is set, the vendor's requests to
     * open a ByteAudio output stream produce only a status log.
     */
    public int setExternalAudioSink(boolean enable, int sampleRate, int channel) {
        int result = -1;
        if (mRtcVendor != null) {
            mExternalAudioSinkEnabled = enable;
            result = mRtcVendor.setExternalAudioSink(enable, sampleRate, channel);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{enable:%b, sample_rate:%d, channels:%d}", enable, sampleRate, channel), "setExternalAudioSink", mRoomId, mUid);
        return result;
    }

    /**
     * Sets the flag only when a vendor exists. While the flag is set, startByteAudioInputStream
     * opens no capture stream.
     */
    public int setExternalAudioSource(boolean enable, int sampleRate, int channel) {
        int result = -1;
        if (mRtcVendor != null) {
            mExternalAudioSourceEnabled = enable;
            result = mRtcVendor.setExternalAudioSource(enable, sampleRate, channel);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{enable:%b, sample_rate:%d, channels:%d}", enable, sampleRate, channel), "setExternalAudioSource", mRoomId, mUid);
        return result;
    }

    /**
     * buffer is reported under the key type; a missing vendor reports -1 with no parameters.
     */
    public void setExternalVideoRender(boolean enable, int buffer) {
        if (mRtcVendor != null) {
            mRtcVendor.setExternalVideoRender(enable, buffer);
            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{enable:%b, type:%d}", enable, buffer), "setExternalVideoRender",  mRoomId, mUid);
        } else {
            OnerReport.sdkRtcAPICall(-1, "", "setExternalVideoRender",  mRoomId, mUid);
        }
    }

    /**
     * mEnableExVideo is set before the vendor check, so it changes even without a vendor. The
     * report labels encodedFrame as push_mode and local as need_render.
     */
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean encodedFrame, boolean local) {
        mEnableExVideo = enable;
        if (mRtcVendor != null) {
            mRtcVendor.setExternalVideoSource(enable, useTexture, encodedFrame, local);
            OnerReport.sdkRtcAPICall(0, String.format(Locale.getDefault(), "{enable:%b, use_texture:%b, push_mode:%b, need_render:%b}", enable, useTexture, encodedFrame, local), "setExternalVideoSource",  mRoomId, mUid);
        } else {
            OnerReport.sdkRtcAPICall(-1, String.format(Locale.getDefault(), "{enable:%b, use_texture:%b, push_mode:%b, need_render:%b}", enable, useTexture, encodedFrame, local), "setExternalVideoSource",  mRoomId, mUid);
        }
    }

    /**
     * Forwarded without a report line.
     */
    public void setForceGlobalAPIServer(boolean enable) {
        if (mRtcVendor != null) {
            mRtcVendor.setForceGlobalAPIServer(enable);
        }
    }
    /**
     * Writes the flag directly, bypassing joinChannel and leaveChannel. It decides whether
     * joinChannel may run and whether camera and audio frame pushes are accepted.
     */
    public void setInRoom(boolean inRoom) {
        mInRoom = inRoom;
    }

    /**
     * The option is reported as a plain integer.
     */
    public void setLocalPublishFallbackOption(int option) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setLocalPublishFallbackOption(option);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{option:%d}", option), "setLocalPublishFallbackOption", mRoomId, mUid);
    }

    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mode) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setLocalVideoMirrorMode(mode);
        }
        OnerReport.sdkRtcAPICall(result, "", "setLocalVideoMirrorMode", mRoomId, mUid);
        return result;
    }

    /**
     * The path is reported even when no vendor exists.
     */
    public void setLogFile(String filePath) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setLogFile(filePath);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{file_path:%s}", filePath), "setLogFile",  mRoomId, mUid);
    }

    /**
     * The filter's name is formatted into the report whether or not a vendor exists;
     * setLoggerMessageLevel below does the same with the level.
     */
    public void setLogFilter(OnerDefines.LogFilter filter) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setLogFilter(filter);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{log_filter:%s}", filter.name()), "setLogFilter",  mRoomId, mUid);
    }

    public void setLoggerMessageLevel(OnerDefines.OnerRtcLogLevel level) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setLoggerMessageLevel(level);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{level:%s}", level.name()), "setLoggerMessageLevel",  mRoomId, mUid);
    }

    public int setMediaMetadataObserver(IOnerMetadataObserver observer) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setMediaMetadataObserver(observer);
        }
        OnerReport.sdkRtcAPICall(result, "", "setMediaMetadataObserver", mRoomId, mUid);
        return result;
    }

    /**
     * The boolean result is mapped to 0 or -1 for the report.
     */
    public boolean setMixedAudioFrameParameters(int samples, int channels) {
        boolean result = false;
        if (mRtcVendor != null) {
            result = mRtcVendor.setMixedAudioFrameParameters(samples, channels);
        }
        OnerReport.sdkRtcAPICall(result ? 0 : -1, String.format(Locale.getDefault(), "{samples:%d, channels:%d}", samples, channels), "setMixedAudioFrameParameters", mRoomId, mUid);
        return result;
    }

    /**
     * The runnable goes to the vendor only; this class never runs it itself.
     */
    public void setOnDestroyCompletedCallback(Runnable runnable) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setOnDestroyCompletedCallback(runnable);
        }
        OnerReport.sdkRtcAPICall(result, "", "setOnDestroyCompletedCallback", mRoomId, mUid);
    }

    /**
     * The whole parameter string is copied into the report line.
     */
    public int setParameters(String params) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setParameters(params);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{parameters:%s}", params), "setParameters", mRoomId, mUid);
        return result;
    }

    public int setRemoteDefaultVideoStreamType(int type) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setRemoteDefaultVideoStreamType(type);
        }
        OnerReport.sdkRtcAPICall(result, "{type:" + type + "}", "setRemoteDefaultVideoStreamType",  mRoomId, mUid);
        return result;
    }

    /**
     * The option is reported through its value() rather than its name.
     */
    public void setRemoteSubscribeFallbackOption(OnerDefines.OnerSubscribeFallbackOptions option) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setRemoteSubscribeFallbackOption(option);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(),"{option:%d}", option.value()), "setRemoteSubscribeFallbackOption", mRoomId, mUid);
    }

    /**
     * The priority appears in the report through its string form.
     */
    public void setRemoteUserPriority(String uid, OnerDefines.OnerRemoteUserPriority priority) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setRemoteUserPriority(uid, priority);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{uid:%s, priority:%s}", uid, priority), "setRemoteUserPriority",  mRoomId, mUid);
    }

    public int setRemoteVideoStream(String uid, int type) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setRemoteVideoStream(uid, type);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{user_id:%s,type:%d}", uid, type), "setRemoteVideoStream",  mRoomId, mUid);
        return result;
    }

    /**
     * Changes only the key for reports and statistics; the vendor is not told.
     */
    public void setRoomId(String id) {
        mRoomId = id;
    }

    public void setUseTestEnvironment(boolean isTest) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setUseTestEnvironment(isTest);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{is_test:%b}", isTest), "setUseTestEnvironment", mRoomId, mUid);
    }

    /**
     * Changes only the report tag; the vendor is not told.
     */
    public void setUserId(String id) {
        mUid = id;
    }

    public void setVideoCompositingLayout(OnerLiveTranscoding layout) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setVideoCompositingLayout(layout);
        }
        OnerReport.sdkRtcAPICall(result, "", "setVideoCompositingLayout",  mRoomId, mUid);
    }

    /**
     * Not returned; the four values are reported in argument order.
     */
    public void setVideoLowStreamResolution(int width, int height, int frameRate, int bitrate) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setVideoLowStreamResolution(width, height, frameRate, bitrate);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{width:%d, height:%d, frame_rate:%d, bitrate:%d}", width, height, frameRate, bitrate), "setVideoLowStreamResolution", mRoomId, mUid);
    }

    /**
     * A null degradationPrefer is reported as an empty string and still passed to the vendor as
     * null.
     */
    public int setVideoResolution(int width, int height, int frameRate, int bitrate, OnerDefines.OnerDegradationPrefer degradationPrefer) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setVideoResolution(width, height, frameRate, bitrate, degradationPrefer);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{width:%d, height:%d, frame_rate:%d, bitrate:%d, prefer:%s}", width, height, frameRate, bitrate, degradationPrefer == null ? "" : degradationPrefer), "setVideoResolution", mRoomId, mUid);
        return result;
    }

    /**
     * The canvas is forwarded unchanged; unlike setupRemoteScreen, no channel id is filled in.
     */
    public int setupLocalScreen(OnerVideoCanvas localScreen) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setupLocalScreen(localScreen);
        }
        OnerReport.sdkRtcAPICall(result, "", "setupLocalScreen",  mRoomId, mUid);
        return result;
    }

    public int setupLocalVideo(OnerVideoCanvas texture) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setupLocalVideo(texture);
        }
        OnerReport.sdkRtcAPICall(result, "", "setupLocalVideo",  mRoomId, mUid);
        return result;
    }

    /**
     * The format string goes to the vendor but not into the report.
     */
    public int setupLocalVideoRender(IOnerVideoSink view, String format) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setupLocalVideoRender(view, format);
        }
        OnerReport.sdkRtcAPICall(result, "", "setupLocalVideoRender",  mRoomId, mUid);
        return result;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. An empty channelId is filled from mRoomId, which
     * mutates the caller's canvas, before the user is registered in render state as a screen entry
     * and the vendor is set up.
     */
    public int setupRemoteScreen(OnerVideoCanvas renderer) {
        int result = -1;
        if (mRtcVendor != null) {
            if (TextUtils.isEmpty(renderer.channelId) && !TextUtils.isEmpty(mRoomId)) {
                renderer.channelId = mRoomId;
            }
            OnerThreadpool.postToReport(() -> {
                VideoRenderManager.getVideoRenderManager().addUser(renderer.channelId, renderer.uid, true);
            });
            result = mRtcVendor.setupRemoteScreen(renderer);
        }
        OnerReport.sdkRtcAPICall(result, "", "setupRemoteScreen",  mRoomId, mUid);
        return result;
    }

    /**
     * Same as setupRemoteScreen but registers a non-screen entry. If both channelId and mRoomId
     * are empty, the canvas keeps its empty channel.
     */
    public int setupRemoteVideo(OnerVideoCanvas renderer) {
        int result = -1;
        if (mRtcVendor != null) {
            if (TextUtils.isEmpty(renderer.channelId) && !TextUtils.isEmpty(mRoomId)) {
                renderer.channelId = mRoomId;
            }
            OnerThreadpool.postToReport(() -> {
                // channelId is read when this task runs, not when it is queued.
                VideoRenderManager.getVideoRenderManager().addUser(renderer.channelId, renderer.uid, false);
            });
            result = mRtcVendor.setupRemoteVideo(renderer);
        }
        // The report shows the canvas's channelId after any fill-in from mRoomId.
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{room_id:%s, user_id:%s)", renderer.channelId, renderer.uid), "setupRemoteVideo",  mRoomId, mUid);
        return result;
    }

    public int setupRemoteVideoRender(IOnerVideoSink view, String uid) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.setupRemoteVideoRender(view, uid);
        }
        OnerReport.sdkRtcAPICall(result, String.format("{uid:%s}", uid), "setupRemoteVideoRender",  mRoomId, mUid);
        return result;
    }

    /**
     * The report renames the flags: isPlayback becomes look_back, isMic becomes replace and count
     * becomes cycle.
     */
    public int startAudioMixing(String mixFilePath, boolean isPlayback, boolean isMic, int count) {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.startAudioMixing(mixFilePath, isPlayback, isMic, count);
        }
        OnerReport.sdkRtcAPICall(result, String.format(Locale.getDefault(), "{file:%s, look_back:%b, replace:%b, cycle:%d}", mixFilePath, isPlayback, isMic, count), "startAudioMixing", mRoomId, mUid);
        return result;
    }

    /**
     * The result is reported but not returned; stopPreview behaves the same.
     */
    public void startPreview() {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.startPreview();
        }
        OnerReport.sdkRtcAPICall(result, "", "startPreview",  mRoomId, mUid);
    }

    public int stopAudioMixing() {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.stopAudioMixing();
        }
        OnerReport.sdkRtcAPICall(result, "", "stopAudioMixing",  mRoomId, mUid);
        return result;
    }

    public void stopPreview() {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.stopPreview();
        }
        OnerReport.sdkRtcAPICall(result, "", "stopPreview",  mRoomId, mUid);
    }

    /**
     * Returns the vendor's result after reporting it.
     */
    public int switchCamera() {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.switchCamera();
        }
        OnerReport.sdkRtcAPICall(result, "", "switchCamera",  mRoomId, mUid);
        return result;
    }

    public int unPublishScreen() {
        int result = -1;
        if (mRtcVendor != null) {
            result = mRtcVendor.unPublishScreen();
        }
        OnerReport.sdkRtcAPICall(result, "", "unPublishScreen",  mRoomId, mUid);
        return result;
    }

    /**
     * Same sequence as the four-argument create, with an EGL context passed through to the
     * vendor's create. A change to either overload's setup order needs the same change in the
     * other.
     */
    public boolean create(String appId, byte[] vendorInfo, Context context, OnerEngineHandlerProxy onerhandler, EGLContext sharedContext) {
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setupByteAudioFetcher(mByteAudioStatusFetcher);
        });
        boolean result = false;
        if (mRtcVendor != null) {
            mOnerHandler = new WeakReference<>(onerhandler);
            mRtcVendor.setEngineInternalEventHandler(mRtcVendorInternalEventHandler);
            mByteAudioEngine.addEventHandler(this);
            result = mRtcVendor.create(appId, vendorInfo, context, mRtcVendorHandler, sharedContext);
        }
        OnerReport.sdkRtcAPICall(0, "", "create", mRoomId, mUid);
        return result;
    }
}
