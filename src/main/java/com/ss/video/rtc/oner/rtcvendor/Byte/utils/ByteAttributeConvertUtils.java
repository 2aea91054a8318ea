/*
 * Translates values between the Oner layer and the Byte RTC engine: error codes, log levels, pixel
 * formats, mirror modes, fallback and stream-removal reasons, video frames, statistics and live
 * transcoding settings. Most methods are stateless static mappings that build a new target object
 * and copy fields across, often under different names, and send unmatched enum or code values to a
 * fixed default. The exception is the system-stats pair: convertSysStats stores CPU and memory
 * figures in static fields and convertRtcStats reads them back. An RtcStats therefore carries the
 * usage figures from the latest convertSysStats call, or 0.0 if none has run yet.
 */
package com.ss.video.rtc.oner.rtcvendor.Byte.utils;

import com.ss.video.rtc.engine.EvriLixSysStats;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler;
import com.ss.video.rtc.engine.live.LiveTranscoding;
import com.ss.video.rtc.engine.utils.ExtVideoFrame;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.perf.SourceWantedData;
import com.ss.video.rtc.oner.rtcvendor.ErrorCodeUtils;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.stream.OnerRemoteStreamSwitch;
import com.ss.video.rtc.oner.stream.OnerStreamInfo;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoFrame;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class ByteAttributeConvertUtils {
    /**
     * These five statics form a snapshot shared across all callers; convertSysStats overwrites all
     * of them together and convertRtcStats copies them into every RtcStats it builds, so they hold
     * 0.0 until the first convertSysStats call.
     */
    public static double cpuApp;
    public static double cpuTotal;
    public static double memroyApp;
    public static double memroyTotal;
    public static double memroyBytes;

    /**
     * Maps the five engine codes -1000 to -1004 to fixed Oner codes, for example -1002 becomes
     * 1302; every other value, including positive ones, is passed to ErrorCodeUtils.getDefaultCode
     * with 1 as its second argument.
     */
    public static int convertErrorCode(int errorCode) {
        switch (errorCode) {
            case -1000 :
                return 1201;
            case -1001:
                return 1305;
            case -1002:
                return 1302;
            case -1003:
                return 1303;
            case -1004:
                return 1304;
            default:
                return ErrorCodeUtils.getDefaultCode(errorCode, 1);
        }
    }

    /**
     * Warnings skip the special cases above and always go straight to the shared default mapping;
     * unlike its neighbours this method is an instance method, so callers need an object of this
     * class.
     */
    public int convertWarningCode(int warningCode) {
        return ErrorCodeUtils.getDefaultCode(warningCode, 1);
    }

    /**
     * Maps each Oner log level to the engine level of the same name; a null level throws
     * NullPointerException when the switch runs, and any constant not listed falls through to
     * INFO.
     */
    public static IRtcEngineEventHandler.RtcLogLevel convertByteLogLevel(OnerDefines.OnerRtcLogLevel level) {
        switch (level) {
            case RTC_LOG_LEVEL_TRACE:
                return IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_TRACE;
            case RTC_LOG_LEVEL_DEBUG:
                return IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_DEBUG;
            case RTC_LOG_LEVEL_INFO:
                return IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_INFO;
            case RTC_LOG_LEVEL_WARNING:
                return IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_WARNING;
            case RTC_LOG_LEVEL_ERROR:
                return IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_ERROR;
        }
        return IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_INFO;
    }

    /**
     * Inverse of convertByteLogLevel with the same INFO fallback, so a level the switch does not
     * list comes back as INFO rather than failing.
     */
    public static OnerDefines.OnerRtcLogLevel convertOnerLogLevel(IRtcEngineEventHandler.RtcLogLevel level) {
        switch (level) {
            case RTC_LOG_LEVEL_TRACE:
                return OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_TRACE;
            case RTC_LOG_LEVEL_DEBUG:
                return OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_DEBUG;
            case RTC_LOG_LEVEL_INFO:
                return OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_INFO;
            case RTC_LOG_LEVEL_WARNING:
                return OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING;
            case RTC_LOG_LEVEL_ERROR:
                return OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_ERROR;
        }
        return OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_INFO;
    }

    /**
     * Formats 1, 3, 10 and 11 keep their value; any other number, for example 7, is reported as 1,
     * so the result is always one of those four.
     */
    public static int convertTOnerPixelFormat(int pixelFormat) {
        switch (pixelFormat) {
            case 3:
                return 3;
            case 11:
                return 11;
            case 10:
                return 10;
            case 1:
            default:
                return 1;
        }
    }

    /**
     * Same table in the other direction: 1, 3, 10 and 11 map to themselves and anything else, such
     * as -1, becomes 1.
     */
    public static int convertToBytePixelFormat(int format) {
        switch (format) {
            case 3:
                return 3;
            case 11:
                return 11;
            case 10:
                return 10;
            case 1:
            default:
                return 1;
        }
    }

    public static int convertToByteBufferType(int format) {
        // The condition only holds when format is 3, so 3 yields buffer type 1 and every other
        // value, including 1 and 2, yields 0.
        if (format != 1 && format != 2 && format == 3) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * ENABLED becomes 1, DISABLED becomes 2, and any other mode reaches the default branch and
     * becomes 0; the default is listed first but Java still matches the named cases before it.
     */
    public static int convertToByteMirrorMode(OnerDefines.MirrorMode mode) {
        switch (mode) {
            default:
                return 0;
            case VIDEO_MIRROR_MODE_ENABLED:
                return 1;
            case VIDEO_MIRROR_MODE_DISABLED:
                return 2;
        }
    }

    public static OnerDefines.OnerFallbackOrRecoverReason getFallbackRecoverReason(IRtcEngineEventHandler.FallbackOrRecoverReason reason){
        // Starts as Unknown so that any engine reason not named in the switch is reported as
        // Unknown rather than left null.
        OnerDefines.OnerFallbackOrRecoverReason result = OnerDefines.OnerFallbackOrRecoverReason.Unknown;
        switch (reason) {
            case SubscribeRecoverByBandwidth:
                result = OnerDefines.OnerFallbackOrRecoverReason.SubscribeRecoverByBandwidth;
                break;
            case SubscribeFallbackByPerformance:
                result = OnerDefines.OnerFallbackOrRecoverReason.SubscribeFallbackByPerformance;
                break;
            case PublishFallbackByBandwidth:
                result = OnerDefines.OnerFallbackOrRecoverReason.PublishFallbackByBandwidth;
                break;
            case PublishFallbackByPerformance:
                result = OnerDefines.OnerFallbackOrRecoverReason.PublishFallbackByPerformance;
                break;
            case PublishRecoverByBandwidth:
                result = OnerDefines.OnerFallbackOrRecoverReason.PublishRecoverByBandwidth;
                break;
            case SubscribeRecoverByPerformance:
                result = OnerDefines.OnerFallbackOrRecoverReason.SubscribeRecoverByPerformance;
                break;
            case PublishRecoverByPerformance:
                result = OnerDefines.OnerFallbackOrRecoverReason.PublishRecoverByPerformance;
                break;
            case SubscribeFallbackByBandwidth:
                result = OnerDefines.OnerFallbackOrRecoverReason.SubscribeFallbackByBandwidth;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Copies one stream-switch event, renaming fields such as before_video_index to
     * beforeVideoIndex, and translates the reason through getFallbackRecoverReason; rss must be
     * non-null.
     */
    public static OnerRemoteStreamSwitch convertOnerRemoteStreamSwitch(IRtcEngineEventHandler.RemoteStreamSwitch rss) {
        OnerRemoteStreamSwitch orss = new OnerRemoteStreamSwitch();
        orss.userId = rss.uid;
        orss.isScreen = rss.isScreen;
        orss.beforeVideoIndex = rss.before_video_index;
        orss.afterVideoIndex = rss.after_video_index;
        orss.beforeVideoEnable = rss.before_enable;
        orss.afterVideoEnable = rss.after_enable;
        orss.reason = getFallbackRecoverReason(rss.reason);
        return orss;
    }

    /**
     * Builds an engine frame from an Oner frame field by field; there is no width assignment here,
     * so height and stride are what describe the frame size on the engine side.
     */
    public static ExtVideoFrame convertVideoFrame(OnerVideoFrame frame) {
        ExtVideoFrame tFrame = new ExtVideoFrame();
        tFrame.format = frame.format;
        tFrame.timestamp = frame.timeStamp;
        tFrame.stride = frame.stride;
        tFrame.height = frame.height;
        tFrame.textureId = frame.textureID;
        tFrame.transform = frame.transform;
        tFrame.eglContext11 = frame.eglContext11;
        tFrame.eglContext14 = frame.eglContext14;
        // ByteBuffer.wrap shares the array rather than copying it, so changes to frame.buf after
        // this call are visible through tFrame.buffer; a null array leaves the buffer null, which
        // the engine can pair with textureId for texture frames.
        if (frame.buf != null) {
            tFrame.buffer = ByteBuffer.wrap(frame.buf);
        } else {
            tFrame.buffer = null;
        }
        tFrame.cropLeft = frame.cropLeft;
        tFrame.cropTop = frame.cropTop;
        tFrame.cropRight = frame.cropRight;
        tFrame.cropBottom = frame.cropBottom;
        tFrame.rotation = frame.rotation;
        tFrame.extend_data = frame.videoFrameExtendedData;
        tFrame.supplementary_info = frame.videoFrameSupplementaryInfo;
        return tFrame;
    }

    /**
     * Copies local audio stats, renaming sendKBitrate to sentKBitrate and sentSampleRate to
     * recordSampleRate.
     */
    public static LocalAudioStats convertLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats localAudioStats) {
        LocalAudioStats stats = new LocalAudioStats();
        stats.audioLossRate = localAudioStats.audioLossRate;
        stats.sentKBitrate = localAudioStats.sendKBitrate;
        stats.statsInterval = localAudioStats.statsInterval;
        stats.recordSampleRate = localAudioStats.sentSampleRate;
        stats.rtt = localAudioStats.rtt;
        return stats;
    }

    /**
     * Copies local video stats; encodedFrameWidth and encodedFrameHeight become width and height,
     * and videoLossRate is stored as videoLostRatio.
     */
    public static LocalVideoStats convertLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats localVideoStats) {
        LocalVideoStats stats = new LocalVideoStats();
        stats.sentKBitrate = localVideoStats.sentKBitrate;
        stats.sentFrameRate = localVideoStats.sentFrameRate;
        stats.encoderOutputFrameRate = localVideoStats.encoderOutputFrameRate;
        stats.rendererOutputFrameRate = localVideoStats.rendererOutputFrameRate;
        stats.width = localVideoStats.encodedFrameWidth;
        stats.height = localVideoStats.encodedFrameHeight;
        stats.targetKBitrate = localVideoStats.targetKBitrate;
        stats.targetFrameRate = localVideoStats.targetFrameRate;
        stats.statsInterval = localVideoStats.statsInterval;
        stats.videoLostRatio = localVideoStats.videoLossRate;
        stats.codecType = localVideoStats.codecType;
        stats.rtt = localVideoStats.rtt;
        return stats;
    }

    /**
     * Copies remote video stats one-to-one, except that the engine's videoIndex is stored as
     * rxStreamType.
     */
    public static RemoteVideoStats convertRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats) {
        RemoteVideoStats stats = new RemoteVideoStats();
        stats.uid = remoteVideoStats.uid;
        stats.width = remoteVideoStats.width;
        stats.height = remoteVideoStats.height;
        stats.videoLossRate = remoteVideoStats.videoLossRate;
        stats.receivedKBitrate = remoteVideoStats.receivedKBitrate;
        stats.decoderOutputFrameRate = remoteVideoStats.decoderOutputFrameRate;
        stats.rendererOutputFrameRate = remoteVideoStats.rendererOutputFrameRate;
        stats.stallCount = remoteVideoStats.stallCount;
        stats.stallDuration = remoteVideoStats.stallDuration;
        stats.statsInterval = remoteVideoStats.statsInterval;
        stats.e2eDelay = remoteVideoStats.e2eDelay;
        stats.rtt = remoteVideoStats.rtt;
        stats.isScreen = remoteVideoStats.isScreen;
        stats.rxStreamType = remoteVideoStats.videoIndex;
        return stats;
    }

    /**
     * Copies remote audio stats, storing receivedSampleRate as playSampleRate.
     */
    public static RemoteAudioStats convertRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
        RemoteAudioStats stats = new RemoteAudioStats();
        stats.uid = remoteAudioStats.uid;
        stats.audioLossRate = remoteAudioStats.audioLossRate;
        stats.receivedKBitrate = remoteAudioStats.receivedKBitrate;
        stats.stallCount = remoteAudioStats.stallCount;
        stats.stallDuration = remoteAudioStats.stallDuration;
        stats.e2eDelay = remoteAudioStats.e2eDelay;
        stats.rtt = remoteAudioStats.rtt;
        stats.statsInterval = remoteAudioStats.statsInterval;
        stats.playSampleRate = remoteAudioStats.receivedSampleRate;
        return stats;
    }

    /**
     * Returns an array of the same length with one OnerStreamInfo per input stream in the same
     * order; an empty array gives an empty result, while a null array or null element throws
     * NullPointerException.
     */
    public static OnerStreamInfo[] convertOnerStreamInfo(ByteStream[] streams) {
        OnerStreamInfo[] infos = new OnerStreamInfo[streams.length];
        for (int i = 0; i < streams.length; i++) {
            infos[i] = new OnerStreamInfo(streams[i].userId, streams[i].isScreen, streams[i].hasVideo, streams[i].hasAudio);
        }
        return infos;
    }

    /**
     * Quality values 0 to 4 pass through unchanged; anything else, such as -1 or 6, is reported as
     * 5.
     */
    public static int convertToOnerNetworkQuality(int quality) {
        int onerQuality = 0;
        switch (quality) {
            case 0:
                onerQuality = 0;
                break;
            case 1:
                onerQuality = 1;
                break;
            case 2:
                onerQuality = 2;
                break;
            case 3:
                onerQuality = 3;
                break;
            case 4:
                onerQuality = 4;
                break;
            default:
                onerQuality = 5;
                break;
        }
        return onerQuality;
    }

    /**
     * Produces no object; it only refreshes the shared snapshot, mapping memory_ratio to
     * memroyApp, total_memory_ratio to memroyTotal and memory_usage to memroyBytes.
     */
    public static void convertSysStats(EvriLixSysStats evriLixSysStats) {
        cpuApp = evriLixSysStats.cpu_app_usage;
        cpuTotal = evriLixSysStats.cpu_total_usage;
        memroyApp = evriLixSysStats.memory_ratio;
        memroyTotal = evriLixSysStats.total_memory_ratio;
        memroyBytes = evriLixSysStats.memory_usage;
    }

    /**
     * Network figures come from the engine stats, while the CPU and memory fields come from the
     * static snapshot, so calling convertSysStats first is what makes them current.
     */
    public static RtcStats convertRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
        RtcStats stats = new RtcStats();
        stats.users = rtcStats.users;
        stats.totalDuration = rtcStats.totalDuration;
        stats.txBytes = rtcStats.txBytes;
        stats.rxBytes = rtcStats.rxBytes;
        stats.txKBitRate = rtcStats.txKBitRate;
        stats.rxKBitRate = rtcStats.rxKBitRate;
        stats.txAudioKBitRate = rtcStats.txAudioKBitRate;
        stats.rxAudioKBitRate = rtcStats.rxAudioKBitRate;
        stats.txVideoKBitRate = rtcStats.txVideoKBitRate;
        stats.rxVideoKBitRate = rtcStats.rxVideoKBitRate;
        stats.rtt = rtcStats.rtt;
        stats.txPacketLossRate = rtcStats.txLostrate;
        stats.rxPacketLossRate = rtcStats.rxLostrate;
        stats.cpuAppUsageRatio = cpuApp;
        stats.cpuTotalUsageRatio = cpuTotal;
        stats.memoryAppUsageRatio = memroyApp;
        stats.memoryTotalUsageRatio = memroyTotal;
        stats.memoryAppUsage = memroyBytes;
        return stats;
    }

    public static LiveTranscoding convertOnerLiveTranscoding(OnerLiveTranscoding onerLiveTranscoding) {
        // Starts from the engine's default transcoding object so any setting not copied below
        // keeps its default value.
        LiveTranscoding liveTranscoding = LiveTranscoding.getDefualtLiveTranscode();
        liveTranscoding.setUrl(onerLiveTranscoding.getUrl());

        //set audio params
        switch (onerLiveTranscoding.audioConfig.aacProfile) {
            // Matching is case-sensitive, and the default label shares the LC branch, so "hev1" or
            // an empty string selects LC; a null aacProfile throws NullPointerException because
            // switching on a String calls hashCode.
            case "MAIN":
                liveTranscoding.getAudio().setAacProfile(LiveTranscoding.AACProfile.MAIN);
                break;
            case "LC":
            default:
                liveTranscoding.getAudio().setAacProfile(LiveTranscoding.AACProfile.LC);
                break;
            case "HEv1":
                liveTranscoding.getAudio().setAacProfile(LiveTranscoding.AACProfile.HEV1);
                break;
            case "HEv2":
                liveTranscoding.getAudio().setAacProfile(LiveTranscoding.AACProfile.HEV2);
                break;
        }
        // Each setter returns the audio config object, which is what lets codec, bitrate, channels
        // and sample rate be chained in one statement.
        liveTranscoding.getAudio().setCodec(onerLiveTranscoding.audioConfig.codec)
                .setKBitRate(onerLiveTranscoding.audioConfig.kBitRate)
                .setChannels(onerLiveTranscoding.audioConfig.channels)
                .setSampleRate(onerLiveTranscoding.audioConfig.sampleRate);

        //set video params
        liveTranscoding.getVideo().setKBitRate(onerLiveTranscoding.videoConfig.kBitRate)
                .setFps(onerLiveTranscoding.videoConfig.fps)
                .setGop(onerLiveTranscoding.videoConfig.gop)
                .setLowLatency(onerLiveTranscoding.videoConfig.lowLatency)
                .setHeight(onerLiveTranscoding.videoConfig.height)
                .setWidth(onerLiveTranscoding.videoConfig.width)
                .setCodec(onerLiveTranscoding.videoConfig.codec == OnerLiveTranscoding.CodecType.H264 ? "H264" : "ByteVC1");

        //set layout params.
        LiveTranscoding.Layout.Builder builder = new LiveTranscoding.Layout.Builder();
        // The cast requires getTranscodingUsers to return a HashMap or subclass, otherwise
        // ClassCastException is thrown; only the values are used, and their iteration order is
        // unspecified, so stacking depends on zorder rather than insertion order.
        HashMap<String, OnerLiveTranscoding.TranscodingUser> transcodingUsers = (HashMap<String, OnerLiveTranscoding.TranscodingUser>) onerLiveTranscoding.getTranscodingUsers();
        if (transcodingUsers != null && transcodingUsers.size() > 0) {
            for (OnerLiveTranscoding.TranscodingUser user : transcodingUsers.values()) {
                LiveTranscoding.Layout.Region region = new LiveTranscoding.Layout.Region();
                // audioChannel true sets content control 2 and false sets 0; this path does not
                // set a render mode, unlike convertOnerLiveTranscodingLayout.
                region.uid(user.uid).zorder(user.zOrder).alpha(user.alpha).position(user.x, user.y).size(user.width, user.height).contentControl(user.audioChannel ? 2 : 0);
                builder.addRegoin(region);
            }
        }
        // The full-transcoding path sends metadata as layout app data, whereas the layout-only
        // method sends userConfigExtraInfo.
        builder.appData(onerLiveTranscoding.metadata);
        LiveTranscoding.Layout layout = builder.builder();
        // Formats the colour as lowercase hex padded to six digits, so 0xFF8800 gives "#ff8800"
        // and 255 gives "#0000ff"; a negative value prints its full two's-complement hex, wider
        // than six digits.
        layout.setBackgroundColor(String.format("#%06x", onerLiveTranscoding.backgroundColor));
        liveTranscoding.setLayout(layout);
        return liveTranscoding;
    }

    /**
     * Builds only the layout part of a transcoding config, with the same region rules as
     * convertOnerLiveTranscoding but also passing each user's render mode value.
     */
    public static LiveTranscoding.Layout convertOnerLiveTranscodingLayout(OnerLiveTranscoding onerLiveTranscoding) {
        //set layout params.
        LiveTranscoding.Layout.Builder builder = new LiveTranscoding.Layout.Builder();
        HashMap<String, OnerLiveTranscoding.TranscodingUser> transcodingUsers = (HashMap<String, OnerLiveTranscoding.TranscodingUser>) onerLiveTranscoding.getTranscodingUsers();
        if (transcodingUsers != null && transcodingUsers.size() > 0) {
            for (OnerLiveTranscoding.TranscodingUser user : transcodingUsers.values()) {
                LiveTranscoding.Layout.Region region = new LiveTranscoding.Layout.Region();
                // user.renderMode must be non-null, since getValue is called on it for every
                // region.
                region.uid(user.uid).zorder(user.zOrder).alpha(user.alpha).position(user.x, user.y).size(user.width, user.height).renderMode(user.renderMode.getValue()).contentControl(user.audioChannel ? 2 : 0);
                builder.addRegoin(region);
            }
        }
        // App data here comes from userConfigExtraInfo, not metadata, so the two conversion
        // methods can send different extra data for the same input.
        builder.appData(onerLiveTranscoding.userConfigExtraInfo);
        LiveTranscoding.Layout layout = builder.builder();
        layout.setBackgroundColor(String.format("#%06x", onerLiveTranscoding.backgroundColor));
        return layout;
    }

    /**
     * Copies only the requested width, height and frame rate into a new perf object.
     */
    public static SourceWantedData convertSourceWantedData(IRtcEngineEventHandler.SourceWantedData sourceWantedData) {
        SourceWantedData data = new SourceWantedData();
        data.width = sourceWantedData.width;
        data.height = sourceWantedData.height;
        data.frameRate = sourceWantedData.frameRate;
        return data;
    }

    /**
     * Each named engine reason maps to the Oner reason with the same suffix; any other constant
     * becomes Unknown, and a null reason throws NullPointerException at the switch.
     */
    public static OnerDefines.OnerRtcStreamRemoveReason convertToOnerRtcStreamRemoveReason(IRtcEngineEventHandler.RtcStreamRemoveReason reason) {
        switch (reason) {
            case RtcStreamRemoveUnpublish:
                return OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonUnpublish;
            case RtcStreamRemovePublishFailed:
                return OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonPublishFailed;
            case RtcStreamRemoveKeepLiveFailed:
                return OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonKeepLiveFailed;
            case RtcStreamRemoveClientDisconnected:
                return OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonClientDisconnected;
            case RtcStreamRemoveRepublish:
                return OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonRepublish;
            default:
                return OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonUnknown;
        }
    }
}
