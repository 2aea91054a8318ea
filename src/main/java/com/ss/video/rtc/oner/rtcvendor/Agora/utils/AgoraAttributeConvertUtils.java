/*
 * Translates between the Oner RTC layer and the Agora SDK. Agora event-handler stats are copied
 * field by field into Oner stats objects. Oner settings (log level, mirror mode, live-transcoding
 * layout, video frames, buffer and pixel formats, audio profile and scenario) become Agora
 * constants or objects, and Agora error, warning and network-quality codes become Oner codes.
 * Agora reports loss and memory figures as whole percentages, and the converters divide them by
 * 100 to get 0–1 ratios. Only convertRemoteAudioStats keeps state across calls, in a caller-owned
 * map keyed by uid, so it can turn Agora's running frozen-time total into a per-callback stall
 * duration.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora.utils;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.rtcvendor.ErrorCodeUtils;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoFrame;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraVideoFrame;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AgoraAttributeConvertUtils {

    /**
     * Log tag used by the fallback messages in convertAgoraLiveTranscoding when an Oner value has
     * no Agora match.
     */
    public static final String TAG = "AgoraAttributeConvertUtils";

    /**
     * Builds a fresh RtcStats on each call, so nothing carries over between callbacks. Counters
     * and bitrates are copied unscaled, while loss and memory figures are divided by 100 to turn
     * Agora's percentages into ratios.
     */
    public static RtcStats convertRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        RtcStats rtcStats = new RtcStats();
        rtcStats.users = stats.users;
        rtcStats.totalDuration = stats.totalDuration;
        rtcStats.txBytes = stats.txBytes;
        rtcStats.rxBytes = stats.rxBytes;
        rtcStats.txKBitRate = stats.txKBitRate;
        rtcStats.rxKBitRate = stats.rxKBitRate;
        rtcStats.txAudioKBitRate = stats.txAudioKBitRate;
        rtcStats.rxAudioKBitRate = stats.rxAudioKBitRate;
        rtcStats.txVideoKBitRate = stats.txVideoKBitRate;
        rtcStats.rxVideoKBitRate = stats.rxVideoKBitRate;
        // The cast to float must come before the division: a loss of 5 gives 0.05f, whereas int
        // division 5 / 100 would give 0.
        rtcStats.txPacketLossRate = (float) stats.txPacketLossRate / 100f;
        rtcStats.rxPacketLossRate = (float) stats.rxPacketLossRate / 100f;
        // CPU usage is copied as Agora reports it, without the divide-by-100 applied to the memory
        // ratios below.
        rtcStats.cpuTotalUsageRatio = stats.cpuTotalUsage;
        rtcStats.cpuAppUsageRatio = stats.cpuAppUsage;
        rtcStats.memoryAppUsageRatio = stats.memoryAppUsageRatio / 100.0;
        rtcStats.memoryTotalUsageRatio = stats.memoryTotalUsageRatio / 100.0;
        // Scales Agora's kilobyte figure down by 1000 before storing it as memoryAppUsage.
        rtcStats.memoryAppUsage = stats.memoryAppUsageInKbytes / 1000;
        return rtcStats;
    }

    /**
     * Agora's sentBitrate and targetBitrate go unscaled into the kbit-named Oner fields. The
     * encoded frame size becomes width and height, and the percentage loss becomes a 0–1 ratio as
     * in convertRtcStats.
     */
    public static LocalVideoStats convertLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        LocalVideoStats localVideoStats = new LocalVideoStats();
        localVideoStats.sentKBitrate = stats.sentBitrate;
        localVideoStats.videoLostRatio = (float) stats.txPacketLossRate / 100f;
        localVideoStats.sentFrameRate = stats.sentFrameRate;
        localVideoStats.encoderOutputFrameRate = stats.encoderOutputFrameRate;
        localVideoStats.rendererOutputFrameRate = stats.rendererOutputFrameRate;
        localVideoStats.width = stats.encodedFrameWidth;
        localVideoStats.height = stats.encodedFrameHeight;
        localVideoStats.videoCaptureFrame = stats.captureFrameRate;
        localVideoStats.targetFrameRate = stats.targetFrameRate;
        localVideoStats.targetKBitrate = stats.targetBitrate;
        localVideoStats.codecType = stats.codecType;
        return localVideoStats;
    }

    /**
     * Only bitrate, loss ratio and sample rate are filled in; every other LocalAudioStats field
     * keeps its constructor value.
     */
    public static LocalAudioStats convertLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats audioStats) {
        LocalAudioStats localAudioStats = new LocalAudioStats();
        localAudioStats.sentKBitrate = audioStats.sentBitrate;
        localAudioStats.audioLossRate = (float) audioStats.txPacketLossRate / 100f;
        localAudioStats.recordSampleRate = audioStats.sentSampleRate;
        return localAudioStats;
    }

    /**
     * Agora 音频模块各级音量
     */
    public static AudioVolumeInfo convertAudioVolumeInfo(String uid, String channelId, int volume) {
        // The volume is passed through unchanged, with no clamping or rescaling.
        AudioVolumeInfo audioVolumeInfo = new AudioVolumeInfo(uid, channelId, volume);
        return audioVolumeInfo;
    }

    /**
     * 转换Agora远端视频流状态到Oner远端视频流状态
     */
    public static RemoteVideoStats convertRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats, String uid) {
        // The Oner string uid comes from the caller; the uid inside Agora's stats object is not
        // read.
        RemoteVideoStats remoteVideoStats = new RemoteVideoStats();
        remoteVideoStats.uid = uid;
        remoteVideoStats.width = stats.width;
        remoteVideoStats.height = stats.height;
        remoteVideoStats.videoLossRate = (float) stats.packetLossRate / 100f;
        remoteVideoStats.receivedKBitrate = stats.receivedBitrate;
        remoteVideoStats.decoderOutputFrameRate = stats.decoderOutputFrameRate;
        remoteVideoStats.rxStreamType = stats.rxStreamType;
        return remoteVideoStats;
    }

    /**
     * Unlike the other stats converters, this one is stateful. It reuses the object already stored
     * under uid, so lastTotalFrozenInterval survives from one callback to the next. The caller
     * owns remoteAudioStatsMap and must pass the same map on every call for a given uid. The
     * returned instance is the one kept in the map, so the next call for that uid overwrites the
     * fields a caller received earlier.
     */
    public static RemoteAudioStats convertRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats, Map<String, RemoteAudioStats> remoteAudioStatsMap, String uid) {
        RemoteAudioStats remoteAudioStats = remoteAudioStatsMap.get(uid);
        if (remoteAudioStats == null) {
            // First callback for this uid: lastTotalFrozenInterval starts at whatever value a new
            // RemoteAudioStats holds, so the whole frozen total so far counts as this interval's
            // stall.
            remoteAudioStats = new RemoteAudioStats();
        }

        remoteAudioStats.uid = uid;

        remoteAudioStats.audioLossRate = (float) stats.audioLossRate / 100f;
        remoteAudioStats.receivedKBitrate = stats.receivedBitrate;
        remoteAudioStats.e2eDelay = stats.networkTransportDelay;
        remoteAudioStats.playSampleRate = stats.receivedSampleRate;
        // Agora's totalFrozenTime is cumulative, so the stall for this interval is the difference
        // from the previous total. For example, a previous total of 300 and a new total of 450
        // give a stallDuration of 150, and 450 is then stored for the next call.
        remoteAudioStats.stallDuration = stats.totalFrozenTime - remoteAudioStats.lastTotalFrozenInterval;
        remoteAudioStats.lastTotalFrozenInterval = stats.totalFrozenTime;

        // Needed for a newly created entry; for an existing one it rewrites the same reference.
        remoteAudioStatsMap.put(uid, remoteAudioStats);

        return remoteAudioStats;
    }

    /**
     * TRACE has no separate Agora filter and is folded into DEBUG; any other level falls back to
     * INFO. A null level throws NullPointerException from the enum switch.
     */
    public static int convertAgoraLogLevel(OnerDefines.OnerRtcLogLevel onerRtcLogLevel) {
        switch (onerRtcLogLevel) {
            case RTC_LOG_LEVEL_TRACE:
            case RTC_LOG_LEVEL_DEBUG:
                return Constants.LOG_FILTER_DEBUG;
            case RTC_LOG_LEVEL_INFO:
                return Constants.LOG_FILTER_INFO;
            case RTC_LOG_LEVEL_WARNING:
                return Constants.LOG_FILTER_WARNING;
            case RTC_LOG_LEVEL_ERROR:
                return Constants.LOG_FILTER_ERROR;
            default:
                return Constants.LOG_FILTER_INFO;
        }
    }

    /**
     * Warning codes get no explicit table and go straight to the default mapping. This is an
     * instance method, so callers need an AgoraAttributeConvertUtils object to use it.
     */
    public int convertWarningCode(int warningCode) {
        return ErrorCodeUtils.getDefaultCode(warningCode, 2);
    }

    // Maps Agora error codes to Oner error codes; unmapped codes fall back to the default code
    public static int convertErrorCode(int errorCode) {
        // Several Agora codes can share one Oner code: 109 and 110 both give 1201, and 13 and 14
        // both give 1601. The results are grouped by their leading digits (12xx, 13xx, 14xx, 15xx,
        // 16xx).
        switch (errorCode) {
            case 101:
                return 1202;
            case 102:
                return 1203;
            case 3:
                return 1204;
            case 8:
                return 1205;
            case 10:
                return 1206;
            case 109:
            case 110:
                return 1201;

            case 123:
                return 1301;
            case 17:
                return 1305;

            case 1008:
                return 1401;

            case 1003:
                return 1502;

            case 1002:
                return 1503;

            case 13:
            case 14:
                return 1601;
            default:
                // Any code not listed, including negative ones, goes through the same default
                // mapping used for warning codes.
                return ErrorCodeUtils.getDefaultCode(errorCode, 2);
        }
    }

    /**
     * Builds a new Agora LiveTranscoding from the Oner config. audioConfig, videoConfig,
     * watermark, backgroundImage and the users map are all dereferenced, so none may be null.
     * mUidMaps translates each Oner string uid into the Agora numeric uid and must hold an entry
     * for every transcoding user.
     */
    public static LiveTranscoding convertAgoraLiveTranscoding(OnerLiveTranscoding onerLiveTranscoding, HashMap<String, Integer> mUidMaps) {
        LiveTranscoding agoraLiveTranscoding = new LiveTranscoding();

        // Audio and video bitrates are copied without unit conversion.
        agoraLiveTranscoding.audioChannels = onerLiveTranscoding.audioConfig.channels;
        agoraLiveTranscoding.audioBitrate = onerLiveTranscoding.audioConfig.kBitRate;
        agoraLiveTranscoding.height = onerLiveTranscoding.videoConfig.height;
        agoraLiveTranscoding.width = onerLiveTranscoding.videoConfig.width;
        agoraLiveTranscoding.lowLatency = onerLiveTranscoding.videoConfig.lowLatency;
        agoraLiveTranscoding.videoBitrate = onerLiveTranscoding.videoConfig.kBitRate;
        agoraLiveTranscoding.videoFramerate = onerLiveTranscoding.videoConfig.fps;
        agoraLiveTranscoding.videoGop = onerLiveTranscoding.videoConfig.gop;
        agoraLiveTranscoding.metadata = onerLiveTranscoding.metadata;
        agoraLiveTranscoding.userConfigExtraInfo = onerLiveTranscoding.userConfigExtraInfo;

        // watermark
        agoraLiveTranscoding.watermark.url = onerLiveTranscoding.watermark.url;
        // Writes into the watermark object that the new LiveTranscoding already holds rather than
        // assigning a new one; background image below works the same way.
        agoraLiveTranscoding.watermark.height = onerLiveTranscoding.watermark.height;
        agoraLiveTranscoding.watermark.width = onerLiveTranscoding.watermark.width;
        agoraLiveTranscoding.watermark.x = onerLiveTranscoding.watermark.x;
        agoraLiveTranscoding.watermark.y = onerLiveTranscoding.watermark.y;

        // backgroundImage
        agoraLiveTranscoding.backgroundImage.url = onerLiveTranscoding.backgroundImage.url;
        agoraLiveTranscoding.backgroundImage.height = onerLiveTranscoding.backgroundImage.height;
        agoraLiveTranscoding.backgroundImage.width = onerLiveTranscoding.backgroundImage.width;
        agoraLiveTranscoding.backgroundImage.x = onerLiveTranscoding.backgroundImage.x;
        agoraLiveTranscoding.backgroundImage.y = onerLiveTranscoding.backgroundImage.y;

        // backgroundColor
        agoraLiveTranscoding.backgroundColor = onerLiveTranscoding.backgroundColor;

        // sampleRate
        switch (onerLiveTranscoding.audioConfig.sampleRate) {
            // Only 32000, 44100 and 48000 Hz have Agora equivalents. Any other rate leaves
            // audioSampleRate at the value LiveTranscoding was constructed with and only logs.
            case 32000:
                agoraLiveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_32000;
                break;
            case 44100:
                agoraLiveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
                break;
            case 48000:
                agoraLiveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_48000;
                break;
            default:
                OnerLogUtil.i(TAG, "agora set audio sample rate error type:" + agoraLiveTranscoding.audioSampleRate);
        }

        // videoCodecProfile
        switch (onerLiveTranscoding.videoConfig.videoCodecProfileType) {
            // An unmatched profile likewise leaves videoCodecProfile at its constructed value and
            // only logs.
            case BASELINE:
                agoraLiveTranscoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.BASELINE;
                break;
            case HIGH:
                agoraLiveTranscoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;
                break;
            case MAIN:
                agoraLiveTranscoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.MAIN;
                break;
            default:
                OnerLogUtil.i(TAG, "agora set video codec profile error type:" + agoraLiveTranscoding.videoCodecProfile);
        }

        // audioCodecProfile
        switch (onerLiveTranscoding.audioConfig.aacProfile) {
            // HEv1 and HEv2 both become HE_AAC, while LC, MAIN and any unknown string become
            // LC_AAC. A null aacProfile throws NullPointerException, since Java switches on String
            // call hashCode.
            case "HEv1":
            case "HEv2":
                agoraLiveTranscoding.audioCodecProfile = LiveTranscoding.AudioCodecProfileType.HE_AAC;
                break;
            case "LC":
            case "MAIN":
                agoraLiveTranscoding.audioCodecProfile = LiveTranscoding.AudioCodecProfileType.LC_AAC;
                break;
            default:
                agoraLiveTranscoding.audioCodecProfile = LiveTranscoding.AudioCodecProfileType.LC_AAC;
                OnerLogUtil.i(TAG, "agora set audio codec profile error type:" + onerLiveTranscoding.audioConfig.aacProfile);
        }

        //videoCodecType
        switch (onerLiveTranscoding.videoConfig.codec) {
            case H264:
                agoraLiveTranscoding.videoCodecType = LiveTranscoding.VideoCodecType.H264;
                break;
            // ByteVC1 is sent to Agora as H265; every other codec falls back to H264 with a log
            // line.
            case ByteVC1:
                agoraLiveTranscoding.videoCodecType = LiveTranscoding.VideoCodecType.H265;
                break;
            default:
                agoraLiveTranscoding.videoCodecType = LiveTranscoding.VideoCodecType.H264;
                OnerLogUtil.i(TAG, "agora set video codec profile error type:" + onerLiveTranscoding.videoConfig.codec);
        }


        // Users
        for (OnerLiveTranscoding.TranscodingUser user : onerLiveTranscoding.getTranscodingUsers().values()) {
            LiveTranscoding.TranscodingUser transcodingUser = new LiveTranscoding.TranscodingUser();
            // Looks up the Agora uid for this user's Oner uid in mUidMaps.
            transcodingUser.uid = mUidMaps.get(user.uid);
            // Oner positions and sizes are fractions of the canvas, converted here to pixels and
            // truncated by the int cast. For example, x = 0.25 on a 640-wide canvas gives 160, and
            // width = 0.333 gives 213.
            transcodingUser.x = (int) (user.x * agoraLiveTranscoding.width);
            transcodingUser.y = (int) (user.y * agoraLiveTranscoding.height);
            transcodingUser.width = (int) (user.width * agoraLiveTranscoding.width);
            transcodingUser.height = (int) (user.height * agoraLiveTranscoding.height);
            transcodingUser.alpha = user.alpha;
            transcodingUser.zOrder = user.zOrder;
            // A true audioChannel becomes 255, with all eight low bits set ((1 << 8) - 1); false
            // becomes 0.
            transcodingUser.audioChannel = user.audioChannel ? (1 << 8) - 1 : 0;
            agoraLiveTranscoding.addUser(transcodingUser);
        }

        return agoraLiveTranscoding;
    }

    /**
     * Code 1 and any unrecognised code both map to BYTE_BUFFER.
     */
    public static MediaIO.BufferType convertToAgoraBufferType(int bufferType) {
        switch (bufferType) {
            case 2:
                return MediaIO.BufferType.BYTE_ARRAY;
            case 3:
                return MediaIO.BufferType.TEXTURE;
            case 1:
            default:
                return MediaIO.BufferType.BYTE_BUFFER;
        }
    }

    /**
     * Unrecognised pixel-format codes fall back to I420, the same result as code 1.
     */
    public static MediaIO.PixelFormat convertToAgoraPixelFormat(int pixelFormat) {
        switch (pixelFormat) {
            case 1:
                return MediaIO.PixelFormat.I420;
            case 3:
                return MediaIO.PixelFormat.NV21;
            case 4:
                return MediaIO.PixelFormat.RGBA;
            case 10:
                return MediaIO.PixelFormat.TEXTURE_2D;
            case 11:
                return MediaIO.PixelFormat.TEXTURE_OES;
            default:
                return MediaIO.PixelFormat.I420;
        }
    }

    /**
     * Anything other than enabled or disabled, for example an auto value, maps to Agora's auto
     * mirror mode. A null argument throws NullPointerException from the enum switch.
     */
    public static int convertToAgoraMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        switch (mirrorMode) {
            case VIDEO_MIRROR_MODE_ENABLED:
                return Constants.VIDEO_MIRROR_MODE_ENABLED;
            case VIDEO_MIRROR_MODE_DISABLED:
                return Constants.VIDEO_MIRROR_MODE_DISABLED;
            default:
                return Constants.VIDEO_MIRROR_MODE_AUTO;
        }
    }

    /**
     * Maps Agora quality constants onto an Oner scale from 1 to 5. QUALITY_VBAD and QUALITY_DOWN
     * both collapse to 5, and any other value gives 0.
     */
    public static int convertToOnerNetworkQuality(int quality) {
        switch (quality) {
            case Constants.QUALITY_EXCELLENT:
                return 1;
            case Constants.QUALITY_GOOD:
                return 2;
            case Constants.QUALITY_POOR:
                return 3;
            case Constants.QUALITY_BAD:
                return 4;
            case Constants.QUALITY_VBAD:
            case Constants.QUALITY_DOWN:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Copies frame fields one to one, except the timestamp, which goes from nanoseconds to
     * milliseconds: 1,500,000,000 ns becomes 1500 ms, with any remainder truncated. buf,
     * eglContext11 and eglContext14 are assigned by reference, so the Agora frame shares them with
     * the Oner frame.
     */
    public static AgoraVideoFrame convertVideoFrame(OnerVideoFrame videoFrame) {
        AgoraVideoFrame agoraVideoFrame = new AgoraVideoFrame();
        agoraVideoFrame.format = videoFrame.format;
        agoraVideoFrame.timeStamp = TimeUnit.NANOSECONDS.toMillis(videoFrame.timeStamp);
        agoraVideoFrame.stride = videoFrame.stride;
        agoraVideoFrame.height = videoFrame.height;
        agoraVideoFrame.textureID = videoFrame.textureID;
        agoraVideoFrame.syncMode = videoFrame.syncMode;
        agoraVideoFrame.transform = videoFrame.transform;
        agoraVideoFrame.eglContext11 = videoFrame.eglContext11;
        agoraVideoFrame.eglContext14 = videoFrame.eglContext14;
        agoraVideoFrame.buf = videoFrame.buf;
        agoraVideoFrame.cropLeft = videoFrame.cropLeft;
        agoraVideoFrame.cropTop = videoFrame.cropTop;
        agoraVideoFrame.cropRight = videoFrame.cropRight;
        agoraVideoFrame.cropBottom = videoFrame.cropBottom;
        agoraVideoFrame.rotation = videoFrame.rotation;
        return agoraVideoFrame;
    }

    /**
     * Returns the integer the caller hands to Agora as an audio profile. The five listed profiles
     * take 1 to 5 in declaration order, and any other value gives 0.
     */
    public static int getAgoraProfile(OnerDefines.OnerAudioProfile onerAudioProfile) {
        switch (onerAudioProfile) {
            case SPEECH_STANDARD:
                return 1;
            case MUSIC_STANDARD:
                return 2;
            case MUSIC_STANDARD_STEREO:
                return 3;
            case MUSIC_HIGH_QUALITY:
                return 4;
            case MUSIC_HIGH_QUALITY_STEREO:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * The numbers do not follow the case order: CHATROOM_GAMING gives 5, while
     * CHATROOM_ENTERTAINMENT through SHOWROOM give 1 to 4. Any other scenario gives 0.
     */
    public static int getAgoraScenario(OnerDefines.OnerAudioScenario onerAudioScenario) {
        switch (onerAudioScenario) {
            case CHATROOM_GAMING:
                return 5;
            case CHATROOM_ENTERTAINMENT:
                return 1;
            case MULTIROOM:
                return 2;
            case GAME_STREAMING:
                return 3;
            case SHOWROOM:
                return 4;
            default:
                return 0;
        }
    }
}
