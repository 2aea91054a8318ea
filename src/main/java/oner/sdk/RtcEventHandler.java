/*
 * Defines a base class of no-op event callbacks covering channel, user, audio, video, network,
 * logging and stats events, so a subclass overrides only the events it needs and the rest are
 * silently ignored. Beside the callbacks it nests plain mutable holders for local and remote audio
 * and video stats, session-wide stats, detection results, wanted source size and per-user volume,
 * which are passed into those callbacks as arguments. The holders are filled field by field
 * through public fields or setters, keep no invariants between fields, and render themselves
 * through toString.
 */
package oner.sdk;

import android.graphics.Rect;

import oner.sdk.model.ClassroomFallbackReason;
import oner.sdk.model.LogLevel;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Not abstract, so an instance can be used as is to ignore every event, or subclassed to override
 * a chosen few.
 */
public class RtcEventHandler {
    /**
     * Each callback has an empty body, so an override needs no super call and leaving one out
     * loses nothing but that event.
     */
    public void onConnectionLost() {
    }

    /**
     * Receives only a bare int code; no meaning for any code is defined in this class.
     */
    public void onError2(int err) {
    }

    /**
     * Channel and user arrive as ints here, while most later callbacks take them as nullable
     * Strings.
     */
    public void onJoinChannelSuccess(int channelId, int uid) {
    }


    /**
     * The level arrives as an int and afterLimit as a float, both for one int uid.
     */
    public void onAudioVolumeIndication(int uid, int audioVolume, float afterLimit) {
    }

    /**
     * Reports one uid with separate transmit and receive quality ints; no range for them is
     * checked here.
     */
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    public void onRejoinChannelSuccess(int error, @Nullable String channel, @Nullable String uid) {
    }

    /**
     * The size arrives wrapped in a SourceWantedData2, which may be null, holding width, height
     * and frameRate ints.
     */
    public void onVideoSizeChanged(int uid, @Nullable SourceWantedData2 sourceWantedData) {
    }

    /**
     * time is a long, the only long parameter among the callbacks, and comes before the uid.
     */
    public void onFirstFrameRendered(long time, int uid) {
    }

    /**
     * Takes a nullable android.graphics.Rect.
     */
    public void onLocalVideoRectChanged(@Nullable Rect rect) {
    }

    public void onUserJoined(@Nullable String uid) {
    }

    public void onUserOffline(@Nullable String uid, int elapsed) {
    }

    public void onVideoFrameSize(@Nullable String width, int height, int rotation, int uid) {
    }

    /**
     * height and rotation arrive as shorts, the only short parameters in this class.
     */
    public void onVideoSizeChangedForUid(@Nullable String uid, int width, short height, short rotation) {
    }

    /**
     * data is the message as a nullable byte array; this base class neither decodes nor keeps it.
     */
    public void onStreamMessage(@Nullable String uid, int streamId, @Nullable byte[] data) {
    }

    public void onLeaveChannel(@Nullable String channel, @Nullable String uid) {
    }

    public void onFirstRemoteVideoFrame(@Nullable String channel, @Nullable String uid, int elapsed) {
    }

    public void onRemoteVideoSizeChanged(@Nullable String channel, @Nullable String uid, int width, int height) {
    }

    public void onRemoteVideoFrame(@Nullable String channel, @Nullable String uid, int width, int height, int rotation) {
    }

    public void onRemoteAudioMuted(@Nullable String channel, @Nullable String uid, boolean mute) {
    }

    /**
     * The extra reason is a nullable ClassroomFallbackReason passed alongside the mute flag.
     */
    public void onUserMuteVideo(@Nullable String channel, @Nullable String uid, boolean mute, @Nullable ClassroomFallbackReason reason) {
    }

    /**
     * Paired with onRtcStatsWithUid: both receive an RtcStats2, this one with the channel as well
     * as the uid.
     */
    public void onRtcStatsUpdate(@Nullable String channel, @Nullable String uid, @Nullable RtcStats2 stats) {
    }

    public void onMuteLocalAudio(@Nullable String uid, boolean mute) {
    }

    /**
     * RemoteAudioStats2 carries its own uid field besides this uid parameter; nothing here
     * compares the two.
     */
    public void onRemoteAudioStats(@Nullable String uid, @Nullable RemoteAudioStats2 stats) {
    }

    /**
     * Same shape as onRemoteAudioStats, with a RemoteVideoStats2 that also holds a uid field.
     */
    public void onRemoteVideoStats(@Nullable String uid, @Nullable RemoteVideoStats2 stats) {
    }

    public void onRtcStatsWithUid(@Nullable String uid, @Nullable RtcStats2 stats) {
    }

    /**
     * The payload is a nullable org.json JSONObject under the parameter name stats.
     */
    public void onJsonEvent(@Nullable String uid, @Nullable JSONObject stats) {
    }

    /**
     * Only a boolean is passed; no uid identifies whose mute this is.
     */
    public void onMute(boolean mute) {
    }

    /**
     * The local stats holders carry no uid field, unlike the remote ones.
     */
    public void onLocalAudioStats(@Nullable LocalAudioStats2 stats) {
    }

    public void onLocalVideoStats(@Nullable LocalVideoStats2 stats) {
    }

    /**
     * count and the actions array are set separately in DetectResult, so they are not guaranteed
     * to agree.
     */
    public void onActionDetect(@Nullable DetectResult result) {
    }

    /**
     * Level, tag and throwable may each be null; no message string is passed.
     */
    public void onLog(@Nullable LogLevel level, @Nullable String tag, @Nullable Throwable throwable) {
    }

    /**
     * Each UserVolume pairs a uid with a volume; the array may be null, and totalVolume comes as a
     * separate int.
     */
    public void onAudioVolume(@Nullable UserVolume[] userVolumes, int totalVolume) {
    }

    public void onConnectionRecovered() {
    }

    public void onUserEnableVideo(@Nullable String uid) {
    }

    public void onRemoteAudioStateChanged(@Nullable String channel, @Nullable String uid) {
    }

    /**
     * Takes the same channel, uid and boolean shape as onRemoteAudioMuted.
     */
    public void onRemoteAudioMutedState(@Nullable String channel, @Nullable String uid, boolean muted) {
    }

    public void onRemoteVideoDecoded(@Nullable String channel, @Nullable String uid, int elapsed) {
    }

    public void onRemoteVideoResized(@Nullable String channel, @Nullable String uid, int width, int height) {
    }

    public void onLocalVideoFrame(@Nullable String channel, @Nullable String uid, int width, int height, int rotation) {
    }

    /**
     * state is a raw int; no constants for it are defined here.
     */
    public void onUserVideoStateChanged(@Nullable String uid, int state) {
    }

    public void onAudioRouteChanged(boolean rout) {
    }

    public void onStatusChanged(int status) {
    }

    /**
     * Receives two ints, type and code, with no mapping defined in this class.
     */
    public void onLocalAudioStateChanged(int type, int code) {
    }

    public void onLocalVideoPlayed() {
    }

    public void onStreamPublished(@Nullable String url) {
    }

    public void onMediaRecordStarted(@Nullable String url, @Nullable String info) {
    }

    public void onEncryptionError(@Nullable String status, @Nullable String error, boolean show) {
    }

    public void onMediaRecordStopped(@Nullable String type, @Nullable String format, int mediaDuration) {
    }

    public void onCameraFocusChanged(@Nullable String width, @Nullable String color, int stickerWidth, int stickerHeight) {
    }

    public void onCameraExposure(@Nullable String uid, @Nullable String type, int level, int type2, int level2) {
    }

    public void onStreamUnpublished(@Nullable String status, int error) {
    }

    public void onWarningCode(int errorCode) {
    }

    public void onNetworkTypeChanged(int networkQuality, int avgPkgSize) {
    }

    public void onRecordingStateChanged() {
    }

    public void onAudioRoute(@Nullable String status) {
    }

    public void onUserSpeaking(@Nullable String width, @Nullable String color, boolean show) {
    }

    public void onLiveStreamState(@Nullable String mediaUrl, @Nullable String cameraDevice, int videoBitrate) {
    }

    public void onLiveTranscodingChanged(@Nullable String audioRate, @Nullable String videoRatio, int videoResolutionWidth, int videoResolutionHeight, int videoBitrate) {
    }

    public void onPlayerState(int recordPath) {
    }

    public void onStatsReport() {
    }

    public void onRemoteScreenSharing(@Nullable String width, @Nullable String color, boolean show) {
    }

    public void onScreenShareState(@Nullable String width, @Nullable String color, int stickerWidth) {
    }

    public void onScreenCaptureFrame(@Nullable String color, @Nullable String recordPath, int stickerWidth, int width, int height) {
    }

    public void onMediaStateChanged(int height) {
    }

    public void onDeviceReady() {
    }

    public void onChannelMediaRelay(@Nullable String color, @Nullable String recordPath, int height) {
    }

    public void onRemoteMediaRelay(@Nullable String width, @Nullable String height, int color, int recordState, int stickerWidth) {
    }

    public void onVideoResumed() {
    }

    public void onAudioResumed(@Nullable String color, @Nullable String recordPath, int height) {
    }

    public void onVideoFrozen() {
    }

    public void onAudioFrozen(@Nullable String color, @Nullable String recordPath, int height) {
    }

    public void onCameraReady() {
    }

    public void onLiveMessage(@Nullable String color, @Nullable String recordPath, int height) {
    }


    /**
     * This and the next three callbacks take no arguments, so an override learns only that the
     * event happened.
     */
    public void onConnectionStarted() {
    }


    public void onBeforeSend() {
    }


    public void onAfterSend() {
    }

    public void onFinish() {
    }

    /**
     * Three local audio values exposed as public fields; sendKBitrate has a getter and setter,
     * audioLossRate and rtt only setters.
     */
    public static final class LocalAudioStats2 {
        public float audioLossRate;
        public float sendKBitrate;
        public int rtt;

        // Accepts a value that is not stored
        public final void reserveInt(int value) {
        }

        public final void setAudioLossRate(float audioLossRate) {
            this.audioLossRate = audioLossRate;
        }

        public final float getSendKBitrate() {
            return this.sendKBitrate;
        }

        public final void setSendKBitrate(float sendKBitrate) {
            this.sendKBitrate = sendKBitrate;
        }

        public final void setRtt(int rtt) {
            this.rtt = rtt;
        }

        @NotNull
        @Override
        public String toString() {
            // Every value is quoted: loss 0.5, bitrate 32.0 and rtt 40 give
            // LocalAudioStats{audioLossRate='0.5', sendKBitrate='32.0', rtt='40'}.
            return "LocalAudioStats{audioLossRate='" + this.audioLossRate + "', sendKBitrate='" + this.sendKBitrate + "', rtt='" + this.rtt + "'}";
        }
    }

    /**
     * None of the numeric fields has an initializer, so each reads 0 or 0.0 until set, and uid
     * reads null.
     */
    public static final class RemoteAudioStats2 {
        @Nullable
        public String uid;
        public float audioLossRate;
        public float receivedKBitrate;
        /**
         * stallCount and stallDuration are ints set through their own setters; only uid and
         * receivedKBitrate have getters.
         */
        public int stallCount;
        public int stallDuration;
        /**
         * e2eDelay is the one long field here; the rest are ints and floats.
         */
        public long e2eDelay;
        public int rtt;

        public final void setUid(@Nullable String uid) {
            this.uid = uid;
        }

        @Nullable
        public final String getUid() {
            return this.uid;
        }

        public final void setAudioLossRate(float audioLossRate) {
            this.audioLossRate = audioLossRate;
        }

        public final void setReceivedKBitrate(float receivedKBitrate) {
            this.receivedKBitrate = receivedKBitrate;
        }

        public final float getReceivedKBitrate() {
            return this.receivedKBitrate;
        }

        public final void setStallCount(int stallCount) {
            this.stallCount = stallCount;
        }

        public final void setStallDuration(int stallDuration) {
            this.stallDuration = stallDuration;
        }

        public final void setE2eDelay(long e2eDelay) {
            this.e2eDelay = e2eDelay;
        }

        public final void setRtt(int rtt) {
            this.rtt = rtt;
        }

        // Accepts a value that is not stored
        public final void reserveInt(int value) {
        }

        @NotNull
        @Override
        public String toString() {
            // String concatenation prints a null uid as uid='null', and a fresh instance shows
            // every number as 0 or 0.0.
            return "RemoteAudioStats{uid='" + this.uid + "', audioLossRate='" + this.audioLossRate + "', receivedKBitrate='" + this.receivedKBitrate + "', stallCount='" + this.stallCount + "', stallDuration='" + this.stallDuration + "', e2eDelay='" + this.e2eDelay + "', rtt='" + this.rtt + "'}";
        }
    }

    /**
     * Eight public fields with no initializers; only sentKBitrate and sentFrameRate can be read
     * back through getters, the rest through the fields.
     */
    public static final class LocalVideoStats2 {
        public float sentKBitrate;
        public int sentFrameRate;
        public int encoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int targetKBitrate;
        public int targetFrameRate;
        public float videoLossRate;
        public int rtt;

        // Accepts a value that is not stored
        public final void reserveInt(int value) {
        }

        public final void setSentKBitrate(float sentKBitrate) {
            this.sentKBitrate = sentKBitrate;
        }

        public final float getSentKBitrate() {
            return this.sentKBitrate;
        }

        public final void setRtt(int rtt) {
            this.rtt = rtt;
        }

        public final int getSentFrameRate() {
            return this.sentFrameRate;
        }

        public final void setSentFrameRate(int sentFrameRate) {
            this.sentFrameRate = sentFrameRate;
        }

        public final void setEncoderOutputFrameRate(int encoderOutputFrameRate) {
            this.encoderOutputFrameRate = encoderOutputFrameRate;
        }

        public final void setRendererOutputFrameRate(int rendererOutputFrameRate) {
            this.rendererOutputFrameRate = rendererOutputFrameRate;
        }

        public final void setTargetFrameRate(int targetFrameRate) {
            this.targetFrameRate = targetFrameRate;
        }

        public final void setTargetKBitrate(int targetKBitrate) {
            this.targetKBitrate = targetKBitrate;
        }

        public final void setVideoLossRate(float videoLossRate) {
            this.videoLossRate = videoLossRate;
        }

        @NotNull
        @Override
        public String toString() {
            // Fields print in declaration order, each quoted, for example sentKBitrate='512.0',
            // sentFrameRate='15' and so on up to rtt.
            return "LocalVideoStats{sentKBitrate='" + this.sentKBitrate + "', sentFrameRate='" + this.sentFrameRate + "', encoderOutputFrameRate='" + this.encoderOutputFrameRate + "', rendererOutputFrameRate='" + this.rendererOutputFrameRate + "', targetKBitrate='" + this.targetKBitrate + "', targetFrameRate='" + this.targetFrameRate + "', videoLossRate='" + this.videoLossRate + "', rtt='" + this.rtt + "'}";
        }
    }

    /**
     * stallDuration has no setter and is written only by assigning the public field; isScreen is
     * written through setScreen.
     */
    public static final class RemoteVideoStats2 {
        @Nullable
        public String uid;
        /**
         * width and height have both getters and setters, unlike most stats fields in this class.
         */
        public int width;
        public int height;
        public float videoLossRate;
        public float receivedKBitrate;
        /**
         * decoderOutputFrameRate is readable through a getter; rendererOutputFrameRate has only a
         * setter.
         */
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int stallCount;
        public int stallDuration;
        public long e2eDelay;
        public boolean isScreen;
        public int rtt;

        public final void setUid(@Nullable String uid) {
            this.uid = uid;
        }

        @Nullable
        public final String getUid() {
            return this.uid;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final int getWidth() {
            return this.width;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }

        public final void setVideoLossRate(float videoLossRate) {
            this.videoLossRate = videoLossRate;
        }

        public final void setReceivedKBitrate(float receivedKBitrate) {
            this.receivedKBitrate = receivedKBitrate;
        }

        public final float getReceivedKBitrate() {
            return this.receivedKBitrate;
        }

        public final void setDecoderOutputFrameRate(int decoderOutputFrameRate) {
            this.decoderOutputFrameRate = decoderOutputFrameRate;
        }

        public final int getDecoderOutputFrameRate() {
            return this.decoderOutputFrameRate;
        }

        public final void setRendererOutputFrameRate(int rendererOutputFrameRate) {
            this.rendererOutputFrameRate = rendererOutputFrameRate;
        }

        public final void setStallCount(int stallCount) {
            this.stallCount = stallCount;
        }

        public final void setE2eDelay(long e2eDelay) {
            this.e2eDelay = e2eDelay;
        }

        public final void setScreen(boolean isScreen) {
            this.isScreen = isScreen;
        }

        public final void setRtt(int rtt) {
            this.rtt = rtt;
        }

        // Accepts a value that is not stored
        public final void reserveInt(int value) {
        }

        @NotNull
        @Override
        public String toString() {
            // Booleans print as text, so a screen stream shows isScreen='true'; a null uid prints
            // as uid='null'.
            return "RemoteVideoStats{uid='" + this.uid + "', width='" + this.width + "', height='" + this.height
                    + "', videoLossRate='" + this.videoLossRate + "', receivedKBitrate='" + this.receivedKBitrate
                    + "', decoderOutputFrameRate='" + this.decoderOutputFrameRate + "', rendererOutputFrameRate='"
                    + this.rendererOutputFrameRate + "', stallCount='" + this.stallCount + "', stallDuration='"
                    + this.stallDuration + "', e2eDelay='" + this.e2eDelay + "', isScreen='" + this.isScreen
                    + "', rtt='" + this.rtt + "'}";
        }
    }

    /**
     * Most counters start at -1 and loss rates and ratios at -1.0, so any value never written
     * still reads -1 rather than 0; roomId starts empty.
     */
    public static final class RtcStats2 {
        @NotNull
        public String roomId = "";
        public int totalDuration = -1;
        public long txBytes = -1L;
        public long rxBytes = -1L;
        public int txKBitRate = -1;
        public int rxKBitRate = -1;
        public int txAudioKBitRate = -1;
        public int rxAudioKBitRate = -1;
        public int txVideoKBitRate = -1;
        public int rxVideoKBitRate = -1;
        public int users = -1;
        public int rtt = -1;
        /**
         * cpuTotalUsage, cpuAppUsage and lastmileDelay have no initializer and start at 0, unlike
         * the -1 defaults around them.
         */
        public double cpuTotalUsage;
        public double cpuAppUsage;
        public int lastmileDelay;
        public float txPacketLossRate = -1.0F;
        public float rxPacketLossRate = -1.0F;
        /**
         * These ratio and memory fields, like roomId, rtt and lastmileDelay, have no setter and
         * are written only through the public fields.
         */
        public double cpuTotalUsageRatio = -1.0D;
        public double cpuAppUsageRatio = -1.0D;
        public double memoryAppUsageRatio = -1.0D;
        public double memoryTotalUsageRatio = -1.0D;
        public double memoryAppUsage = -1.0D;

        public final void setRxBytes(long rxBytes) {
            this.rxBytes = rxBytes;
        }

        public final void setTxBytes(long txBytes) {
            this.txBytes = txBytes;
        }

        public final void setRxVideoKBitRate(int rxVideoKBitRate) {
            this.rxVideoKBitRate = rxVideoKBitRate;
        }

        public final void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public final void setTxAudioKBitRate(int txAudioKBitRate) {
            this.txAudioKBitRate = txAudioKBitRate;
        }

        public final void setTxKBitRate(int txKBitRate) {
            this.txKBitRate = txKBitRate;
        }

        public final void setTxVideoKBitRate(int txVideoKBitRate) {
            this.txVideoKBitRate = txVideoKBitRate;
        }

        public final void setUsers(int users) {
            this.users = users;
        }

        public final void setRxAudioKBitRate(int rxAudioKBitRate) {
            this.rxAudioKBitRate = rxAudioKBitRate;
        }

        public final void setRxKBitRate(int rxKBitRate) {
            this.rxKBitRate = rxKBitRate;
        }

        public final float getRxPacketLossRate() {
            return this.rxPacketLossRate;
        }

        public final float getTxPacketLossRate() {
            return this.txPacketLossRate;
        }

        public final double getCpuTotalUsage() {
            return this.cpuTotalUsage;
        }

        public final void setCpuTotalUsage(double cpuTotalUsage) {
            this.cpuTotalUsage = cpuTotalUsage;
        }

        public final void setCpuAppUsage(double cpuAppUsage) {
            this.cpuAppUsage = cpuAppUsage;
        }

        public final int getLastmileDelay() {
            return this.lastmileDelay;
        }

        public final void setRxPacketLossRate(float rxPacketLossRate) {
            this.rxPacketLossRate = rxPacketLossRate;
        }

        public final void setTxPacketLossRate(float txPacketLossRate) {
            this.txPacketLossRate = txPacketLossRate;
        }

        @NotNull
        @Override
        public String toString() {
            // Only roomId is quoted; a fresh instance prints RtcStats(roomId='', totalDuration=-1,
            // txBytes=-1, and so on, with cpuTotalUsage=0.0, cpuAppUsage=0.0, lastmileDelay=0 and
            // txPacketLossRate=-1.0.
            return "RtcStats(roomId='" + this.roomId + "', totalDuration=" + this.totalDuration + ", txBytes=" + this.txBytes + ", rxBytes=" + this.rxBytes + ", txKBitRate=" + this.txKBitRate + ", rxKBitRate=" + this.rxKBitRate + ", txAudioKBitRate=" + this.txAudioKBitRate + ", rxAudioKBitRate=" + this.rxAudioKBitRate + ", txVideoKBitRate=" + this.txVideoKBitRate + ", rxVideoKBitRate=" + this.rxVideoKBitRate + ", users=" + this.users + ", rtt=" + this.rtt + ", cpuTotalUsage=" + this.cpuTotalUsage + ", cpuAppUsage=" + this.cpuAppUsage + ", lastmileDelay=" + this.lastmileDelay + ", txPacketLossRate=" + this.txPacketLossRate + ", rxPacketLossRate=" + this.rxPacketLossRate + ", cpuTotalUsageRatio=" + this.cpuTotalUsageRatio + ", cpuAppUsageRatio=" + this.cpuAppUsageRatio + ", memoryAppUsageRatio=" + this.memoryAppUsageRatio + ", memoryTotalUsageRatio=" + this.memoryTotalUsageRatio + ", memoryAppUsage=" + this.memoryAppUsage + ")";
        }
    }

    /**
     * Keeps a single int, actionType, readable and writable through its accessors or the public
     * field.
     */
    public static final class DetectAction {
        public int actionType;

        // The reserve methods accept values that are not stored
        public final void reserveFloat5(float value) {
        }

        public final void reserveFloat4(float value) {
        }

        public final void reserveFloat3(float value) {
        }

        public final void reserveFloat2(float value) {
        }

        public final void reserveFloat1(float value) {
        }

        public final int getActionType() {
            return this.actionType;
        }

        public final void setActionType(int actionType) {
            this.actionType = actionType;
        }
    }

    /**
     * count and actions are stored independently: setCount does not look at the array, and actions
     * may be null or empty.
     */
    public static final class DetectResult {
        public int count;
        @Nullable
        public DetectAction[] actions;

        public final int getCount() {
            return this.count;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        public final void setActions(@Nullable DetectAction[] actions) {
            this.actions = actions;
        }

        @Nullable
        public final DetectAction[] getActions() {
            return this.actions;
        }

        @NotNull
        @Override
        public String toString() {
            // The text is always the detect action: prefix followed by at most the first action's
            // type; count and later actions are never printed.
            StringBuilder builder = new StringBuilder().append("detect action: ");
            DetectAction[] detectActions = this.actions;
            DetectAction firstAction;
            Integer actionType;
            // firstOrNull yields null for an empty array, so a null array and an empty one both
            // take the else branch.
            if (detectActions != null && (firstAction = ArraysKt.firstOrNull(detectActions)) != null) {
                actionType = firstAction.getActionType();
            } else {
                actionType = null;
            }

            // A null Integer appends as the text null: actions holding one action of type 2 give
            // detect action: 2, and no actions give detect action: null.
            return builder.append(actionType).toString();
        }
    }

    /**
     * Three ints written through setters with no getters, so readers use the public fields; all
     * start at 0.
     */
    public static final class SourceWantedData2 {
        public int width;
        public int height;
        public int frameRate;

        public final void setFrameRate(int frameRate) {
            this.frameRate = frameRate;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        @NotNull
        @Override
        public String toString() {
            // Width 640, height 360 and frame rate 15 give SourceWantedData{width='640',
            // height='360', frameRate='15'}.
            return "SourceWantedData{width='" + this.width + "', height='" + this.height + "', frameRate='" + this.frameRate + "'}";
        }
    }

    /**
     * The only holder here with a constructor; it sets both fields, which stay public and
     * non-final and so can be reassigned later.
     */
    public static final class UserVolume {
        @NotNull
        public String uid;
        public int volume;

        @NotNull
        public final String getUid() {
            return this.uid;
        }

        public final int getVolume() {
            return this.volume;
        }

        /**
         * uid is stored as given, with no null check in the constructor.
         */
        public UserVolume(@NotNull String uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }
}
