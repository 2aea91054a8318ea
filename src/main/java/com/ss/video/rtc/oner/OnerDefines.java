/*
 * Holds the integer codes and enums shared across the RTC layer: local audio and video stream
 * states and errors, remote video states and their reasons, quality grades, error and warning
 * codes, and small named groups of values nested as classes. Callers read the constants
 * statically, as in OnerDefines.CameraId.FRONT_CAMERA, without creating any object. The numbered
 * enums store their number in a public, non-final field, which is separate from the ordinal. Two
 * of them offer a reverse lookup from number to constant, and it returns null when nothing
 * matches.
 */
package com.ss.video.rtc.oner;

import com.ss.video.rtc.oner.video.OnerVideoPreset;

public class OnerDefines {
    /**
     * Audio error codes run 0 to 5, with 0 meaning no error. They overlap the state codes below,
     * which reuse 0 to 3, so a bare number only means something once the caller knows which of the
     * two sets it came from.
     */
    public static final int LOCAL_AUDIO_STREAM_ERROR_CAPTURE_FAILURE = 4;
    public static final int LOCAL_AUDIO_STREAM_ERROR_DEVICE_BUSY = 3;
    public static final int LOCAL_AUDIO_STREAM_ERROR_DEVICE_NO_PERMISSION = 2;
    public static final int LOCAL_AUDIO_STREAM_ERROR_ENCODE_FAILURE = 5;
    public static final int LOCAL_AUDIO_STREAM_ERROR_FAILURE = 1;
    public static final int LOCAL_AUDIO_STREAM_ERROR_OK = 0;
    public static final int LOCAL_AUDIO_STREAM_STATE_CAPTURING = 1;
    public static final int LOCAL_AUDIO_STREAM_STATE_ENCODING = 2;
    public static final int LOCAL_AUDIO_STREAM_STATE_FAILED = 3;
    public static final int LOCAL_AUDIO_STREAM_STATE_STOPPED = 0;
    /**
     * The video error codes repeat the audio error numbering and add 6, which the audio set lacks.
     */
    public static final int LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE = 4;
    public static final int LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY = 3;
    public static final int LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION = 2;
    public static final int LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE = 5;
    public static final int LOCAL_VIDEO_STREAM_ERROR_FAILURE = 1;
    public static final int LOCAL_VIDEO_STREAM_ERROR_NOT_FOUND = 6;
    public static final int LOCAL_VIDEO_STREAM_ERROR_OK = 0;
    public static final int LOCAL_VIDEO_STREAM_STATE_CAPTURING = 1;
    public static final int LOCAL_VIDEO_STREAM_STATE_ENCODING = 2;
    public static final int LOCAL_VIDEO_STREAM_STATE_FAILED = 3;
    public static final int LOCAL_VIDEO_STREAM_STATE_STOPPED = 0;
    public static final int MAX_TRANSCODING_CB_INTERVAL_SECOND = 5;
    /**
     * Known grades rise from 1 (excellent) to 5 (down), so a higher number is worse.
     * QUALITY_UNKNOWN is 0, so a plain less-than test would wrongly rank an unknown value above
     * excellent.
     */
    public static final int QUALITY_BAD = 4;
    public static final int QUALITY_DOWN = 5;
    public static final int QUALITY_EXCELLENT = 1;
    public static final int QUALITY_GOOD = 2;
    public static final int QUALITY_POOR = 3;
    public static final int QUALITY_UNKNOWN = 0;
    /**
     * Remote video states use 0 to 4, and the reason codes use a separate range of 0 to 9. A state
     * change is therefore described by two numbers that must not be mixed up.
     */
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;
    public static final int REMOTE_VIDEO_STATE_FAILED = 4;
    public static final int REMOTE_VIDEO_STATE_FROZEN = 3;
    public static final int REMOTE_VIDEO_STATE_REASON_AUDIO_FALLBACK = 8;
    public static final int REMOTE_VIDEO_STATE_REASON_AUDIO_FALLBACK_RECOVERY = 9;
    public static final int REMOTE_VIDEO_STATE_REASON_INTERNAL = 0;
    public static final int REMOTE_VIDEO_STATE_REASON_LOCAL_MUTED = 3;
    public static final int REMOTE_VIDEO_STATE_REASON_LOCAL_UNMUTED = 4;
    public static final int REMOTE_VIDEO_STATE_REASON_NETWORK_CONGESTION = 1;
    public static final int REMOTE_VIDEO_STATE_REASON_NETWORK_RECOVERY = 2;
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED = 5;
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE = 7;
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED = 6;
    public static final int REMOTE_VIDEO_STATE_STARTING = 1;
    public static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    /**
     * These are generic call results: 0 for success and -1 for failure.
     */
    public static final int S_FAIL = -1;
    public static final int S_OK = 0;

    /**
     * Nested classes declared without static are inner classes. Their static final int fields are
     * compile-time constants that can be read with no instance, but their public constructors can
     * only be called through an enclosing OnerDefines instance.
     */
    public class AudioDeviceState {
        public static final int START = 1;
        public static final int STOP = 0;

        public AudioDeviceState() {
        }
    }

    public class AutoDualStreamMode {
        public static final int DISABLE_AUTO_DUAL_STREAM_MODE = 0;
        public static final int ENABLE_AUTO_DUAL_STREAM_MODE = 1;

        public AutoDualStreamMode() {
        }
    }

    public class CameraId {
        public static final int BACK_CAMERA = 0;
        public static final int FRONT_CAMERA = 1;

        public CameraId() {
        }
    }

    public class DualStreamRemoteStreamType {
        public static final int HIGH_DEFINITION = 0;
        public static final int STANDARD_DEFINITION = 1;

        public DualStreamRemoteStreamType() {
        }
    }

    public class EnvironmentMode {
        public static final int BOE = 2;
        public static final int PRODUCT = 1;
        public static final int TEST = 3;

        public EnvironmentMode() {
        }
    }

    /**
     * The three constants name the allowed option values. The constructor stores any int it is
     * given without checking it, and value() hands that same int back. Because the class is inner,
     * creating one takes an enclosing instance, as in outer.new FallbackOption(1).
     */
    public class FallbackOption {
        public static final int STREAM_FALLBACK_OPTION_AUDIO_ONLY = 2;
        public static final int STREAM_FALLBACK_OPTION_DISABLED = 0;
        public static final int STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW = 1;
        /**
         * The 0 initializer is always overwritten, because the only constructor assigns its
         * argument right after field initialization.
         */
        public int value = 0;

        public FallbackOption(int i) {
            this.value = i;
        }

        public int value() {
            return this.value;
        }
    }

    public class GlobalApiState {
        public static final int DEFAULT = 0;
        public static final int DOMESTIC = 1;
        public static final int OVERSEA = 2;

        public GlobalApiState() {
        }
    }

    public class LiveMixStreamMode {
        public static final int AUTO_MIX_STREAM = 2;
        public static final int CLIENT_MIX_STREAM = 1;
        public static final int DISABLE_MIX_STREAM = 3;
        public static final int SERVER_MIX_STREAM = 0;

        public LiveMixStreamMode() {
        }
    }

    /**
     * This class is static, so the three presets are built once when it is first initialized and
     * are shared by every reader.
     */
    public static class LiveVideoPreset {
        /**
         * This preset has the same four numbers as HD_LIVE_VIDEO_PRESET but is a different object,
         * so comparing the two with == gives false.
         */
        public static final OnerVideoPreset DEFAULT_LIVE_VIDEO_PRESET = new OnerVideoPreset(368, 640, 15, 800);
        public static final OnerVideoPreset HD_LIVE_VIDEO_PRESET = new OnerVideoPreset(368, 640, 15, 800);
        public static final OnerVideoPreset SD_LIVE_VIDEO_PRESET = new OnerVideoPreset(272, 480, 15, 500);
    }

    public class OnerLiveVideoMode {
        public static final int DEFAULT_LIVE_VIDEO_MODE = 0;
        public static final int DUAL_STREAM_LIVE_VIDEO_MODE = 2;
        public static final int ONE_TO_ONE_lIVE_VIDEO_MODE = 3;
        public static final int SERVER_LIVE_VIDEO_MODE = 1;

        public OnerLiveVideoMode() {
        }
    }

    public class OnerVideoStreamType {
        public static final int HIGH = 0;
        public static final int LOW = 1;

        public OnerVideoStreamType() {
        }
    }

    /**
     * The error codes are positive and grouped by hundreds: 1001 to 1003, 1201 to 1214, 1301 to
     * 1307, 1401, 1501 to 1504 and 1601, plus the catch-all 1000. None of them collides with S_OK
     * or S_FAIL.
     */
    public class RtcErrorCode {
        public static final int ERROR_CAMERA_FAILED = 1209;
        public static final int ERROR_FAILED = 1000;
        public static final int ERROR_INIT_AUDIO = 1401;
        public static final int ERROR_INIT_ENGINE = 1504;
        public static final int ERROR_INVALID_APPID = 1202;
        public static final int ERROR_INVALID_BUSINESS_ID = 1212;
        public static final int ERROR_INVALID_CHANNEL = 1203;
        public static final int ERROR_INVALID_CONFIG_PARAMETERS = 1211;
        public static final int ERROR_INVALID_EXTERNAL_INFO_PARAMETERS = 1214;
        public static final int ERROR_INVALID_OPERATION = 1213;
        public static final int ERROR_INVALID_TOKEN = 1201;
        public static final int ERROR_NET_CONN = 1601;
        public static final int ERROR_NOT_REDAY = 1204;
        public static final int ERROR_NOT_SUPPORTED_SDK_PROVIDER = 1207;
        public static final int ERROR_NO_AUDIO_PERMISSION = 1002;
        public static final int ERROR_NO_CAM_PERMISSION = 1003;
        public static final int ERROR_NO_NET_PERMISSION = 1001;
        public static final int ERROR_START_AUDIO = 1501;
        public static final int ERROR_START_CALL = 1503;
        public static final int ERROR_START_CAM = 1502;
        public static final int ERROR_TIMEOUT = 1206;
        public static final int ERROR_TRANSCODE_FAILED = 1307;
        public static final int ERROR_USER_BANNED = 1301;
        public static final int ERROR_USER_CHANNEL_ID = 1210;
        public static final int ERROR_USER_DUPLICATE_LOGIN = 1304;
        public static final int ERROR_USER_JOIN_CHANNEL = 1305;
        public static final int ERROR_USER_NO_PUBLISH_PERMISSION = 1302;
        public static final int ERROR_USER_NO_SUBSCRIBE_PERMISSION = 1303;
        public static final int ERROR_VIEW_RENDER = 1205;

        public RtcErrorCode() {
        }
    }

    /**
     * The warning codes are negative, so they never collide with the positive error codes or with
     * S_OK. They are grouped by thousands: the -2000 range, -3000, and -5000 as a base followed by
     * -5001 and -5002.
     */
    public static class RtcWarnCode {
        public static final int ORWARN_GET_CONFIG_TIMEOUT = -3000;
        public static final int ORWARN_GET_ROOM_FAILED = -2000;
        public static final int ORWARN_JOIN_ROOM_FAILED = -2001;
        public static final int ORWARN_PERMISSION_BASE = -5000;
        public static final int ORWARN_PERMISSION_CAMERA = -5001;
        public static final int ORWARN_PERMISSION_MICROPHONE = -5002;
        public static final int ORWARN_PUBLISH_STREAM_FAILED = -2002;
        public static final int ORWARN_SEND_CUSTOM_MESSAGE = -2005;
        public static final int ORWARN_SUBSCRIBE_STREAM_FAILED_404 = -2003;
        public static final int ORWARN_SUBSCRIBE_STREAM_FAILED_5xx = -2004;
        public static final int ORWARN_SUBSCRIBE_STREAM_FORBIDEN = -2006;
    }

    /**
     * IMPORTANT is 0 and UNIMPORTANT is 2, so a lower number ranks higher. UNDEFINED is -1, which
     * is below every real level, so any ordering by number must treat it separately.
     */
    public class ServiceLevel {
        public static final int COMMON = 1;
        public static final int IMPORTANT = 0;
        public static final int UNDEFINED = -1;
        public static final int UNIMPORTANT = 2;

        public ServiceLevel() {
        }
    }

    public class VideoEffectState {
        public static final int ADD_PATH = 2;
        public static final int INIT = 0;
        public static final int REMOVE_PATH = 3;
        public static final int SET_PATH = 1;
        public static final int UPDATE = 4;

        public VideoEffectState() {
        }
    }

    /**
     * The stored profile numbers 0 to 3 happen to equal the ordinals, but they are kept in their
     * own field. Reordering the constants would change ordinal() and leave channelProfileNumber
     * unchanged.
     */
    public enum ChannelProfile {
        CHANNEL_PROFILE_COMMUNICATION(0),
        CHANNEL_PROFILE_LIVE_BROADCASTING(1),
        CHANNEL_PROFILE_GAME(2),
        CHANNEL_PROFILE_CLOUD_GAME(3);

        public int channelProfileNumber;

        ChannelProfile(int i) {
            this.channelProfileNumber = i;
        }

        // The profile number as a decimal string.
        public String getStringNum() {
            return Integer.toString(this.channelProfileNumber);
        }
    }

    /**
     * This enum has no explicit numbers, so its only number is the ordinal. Inserting or
     * reordering constants shifts the ordinal of every constant that follows.
     */
    public enum ClientRole {
        CLIENT_ROLE_BROADCASTER,
        CLIENT_ROLE_AUDIENCE,
        CLIENT_ROLE_AUDIENCE_SILENT
    }

    public enum LogFilter {
        LOG_FILTER_OFF,
        LOG_FILTER_DEBUG,
        LOG_FILTER_INFO,
        LOG_FILTER_WARNING,
        LOG_FILTER_ERROR,
        LOG_FILTE_RCRITICAL
    }

    /**
     * The mirror modes are distinguished only by ordinal: AUTO is 0, ENABLED is 1 and DISABLED is
     * 2.
     */
    public enum MirrorMode {
        VIDEO_MIRROR_MODE_AUTO,
        VIDEO_MIRROR_MODE_ENABLED,
        VIDEO_MIRROR_MODE_DISABLED
    }

    /**
     * The profile values 0 to 5 currently match the ordinals. The lookup below compares against
     * value, not ordinal, so it keeps working if the two ever diverge.
     */
    public enum OnerAudioProfile {
        DEFAULT(0),
        SPEECH_STANDARD(1),
        MUSIC_STANDARD(2),
        MUSIC_STANDARD_STEREO(3),
        MUSIC_HIGH_QUALITY(4),
        MUSIC_HIGH_QUALITY_STEREO(5);
        
        public int value;

        OnerAudioProfile(int i) {
            this.value = i;
        }

        /**
         * The loop scans values() in declaration order and returns the first constant whose value
         * equals i. If it runs off the end, it returns null. For example, 3 yields
         * MUSIC_STANDARD_STEREO, while 6 or -1 yields null, so callers must check for null.
         */
        public static OnerAudioProfile getAudioFileByValue(int i) {
            OnerAudioProfile onerAudioProfile;
            OnerAudioProfile[] values = values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    onerAudioProfile = values[index];
                    if (onerAudioProfile.getValue() == i) {
                        break;
                    }
                    index++;
                } else {
                    onerAudioProfile = null;
                    break;
                }
            }
            return onerAudioProfile;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * The scenario numbers 0 to 5 are explicit fields, and the lookup below matches against them,
     * not against ordinal().
     */
    public enum OnerAudioScenario {
        DEFAULT(0),
        CHATROOM_ENTERTAINMENT(1),
        MULTIROOM(2),
        GAME_STREAMING(3),
        SHOWROOM(4),
        CHATROOM_GAMING(5);
        
        public int value;

        OnerAudioScenario(int i) {
            this.value = i;
        }

        /**
         * The loop walks values() and returns the first match, or null when no scenario carries i.
         * For example, 4 yields SHOWROOM and 9 yields null.
         */
        public static OnerAudioScenario getAudioScenarioByValue(int i) {
            for (OnerAudioScenario onerAudioScenario : values()) {
                if (onerAudioScenario.getValue() == i) {
                    return onerAudioScenario;
                }
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum OnerDegradationPrefer {
        MAINTAIN_QUALITY,
        MAINTAIN_FRAMERATE
    }

    /**
     * Unknown is declared first with value -1, which shifts every ordinal one above its value. For
     * example, SubscribeFallbackByBandwidth has value 0 but ordinal 1, so the two must not be used
     * interchangeably.
     */
    public enum OnerFallbackOrRecoverReason {
        Unknown(-1),
        SubscribeFallbackByBandwidth(0),
        SubscribeFallbackByPerformance(1),
        SubscribeRecoverByBandwidth(2),
        SubscribeRecoverByPerformance(3),
        PublishFallbackByBandwidth(4),
        PublishFallbackByPerformance(5),
        PublishRecoverByBandwidth(6),
        PublishRecoverByPerformance(7);
        
        /**
         * The -1 default never survives, because every constant passes its own number to the
         * constructor.
         */
        public int value = -1;

        OnerFallbackOrRecoverReason(int i) {
            this.value = i;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Apart from PROBLEM_NONE, each value is a distinct power of two, so several problems can be
     * OR-ed into one mask and tested with AND. For example, AUDIO_NOT_CLEAR (2) OR VIDEO_LAGGING
     * (32) gives 34, and 34 AND 32 is non-zero. NONE adds no bits.
     */
    public enum OnerProblemFeedback {
        PROBLEM_NONE(0),
        PROBLEM_OTHER_MSG(1),
        PROBLEM_AUDIO_NOT_CLEAR(2),
        PROBLEM_VIDEO_NOT_CLEAR(4),
        PROBLEM_SYNC(8),
        PROBLEM_AUDIO_LAGGING(16),
        PROBLEM_VIDEO_LAGGING(32),
        PROBLEM_CONNECT_FAILED(64),
        PROBLEM_AUDIO_DELAY(128),
        PROBLEM_VIDEO_DELAY(256),
        PROBLEM_DISCONNECT(512),
        PROBLEM_NO_AUDIO(1024),
        PROBLEM_NO_VIDEO(2048),
        PROBLEM_AUDIO_STRENGTH(4096),
        PROBLEM_ECHO(8192);
        
        public int value;

        OnerProblemFeedback(int i) {
            this.value = i;
        }
    }

    /**
     * The priorities are spaced 0, 100 and 200, so comparing value() puts them in the order low,
     * medium, high.
     */
    public enum OnerRemoteUserPriority {
        REMOTE_USER_PRIORITY_LOW(0),
        REMOTE_USER_PRIORITY_MEDIUM(100),
        REMOTE_USER_PRIORITY_HIGH(200);
        
        public int value = 0;

        OnerRemoteUserPriority(int i) {
            this.value = i;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * For DEBUG through ERROR (1 to 4), these ordinals match LogFilter's. Ordinal 0 is TRACE here
     * but OFF in LogFilter, and LogFilter has a sixth constant with no counterpart here.
     */
    public enum OnerRtcLogLevel {
        RTC_LOG_LEVEL_TRACE,
        RTC_LOG_LEVEL_DEBUG,
        RTC_LOG_LEVEL_INFO,
        RTC_LOG_LEVEL_WARNING,
        RTC_LOG_LEVEL_ERROR
    }

    /**
     * As with the fallback reasons, Unknown is -1 and declared first, so every value sits one
     * below its ordinal. For example, Republish has value 4 and ordinal 5.
     */
    public enum OnerRtcStreamRemoveReason {
        OnerRtcStreamRemoveReasonUnknown(-1),
        OnerRtcStreamRemoveReasonUnpublish(0),
        OnerRtcStreamRemoveReasonPublishFailed(1),
        OnerRtcStreamRemoveReasonKeepLiveFailed(2),
        OnerRtcStreamRemoveReasonClientDisconnected(3),
        OnerRtcStreamRemoveReasonRepublish(4);
        
        public int value = -1;

        OnerRtcStreamRemoveReason(int i) {
            this.value = i;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * These option numbers 0, 1 and 2 are the same as the FallbackOption constants for disabled,
     * low stream and audio only.
     */
    public enum OnerSubscribeFallbackOptions {
        SUBSCRIBE_FALLBACK_OPTIONS_DISABLED(0),
        SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW(1),
        SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY(2);
        
        public int value = 0;

        OnerSubscribeFallbackOptions(int i) {
            this.value = i;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * The render modes have no explicit numbers, so declaration order alone fixes their ordinals:
     * HIDDEN is 0, FIT is 1 and ADAPTIVE is 2.
     */
    public enum RenderMode {
        RENDER_MODE_HIDDEN,
        RENDER_MODE_FIT,
        RENDER_MODE_ADAPTIVE
    }

    /**
     * There are two result kinds, SEND_RESULT at ordinal 0 and AI_RESULT at ordinal 1. Neither
     * carries an explicit number, so only the names and their order tell them apart.
     */
    public enum ResultType {
        SEND_RESULT,
        AI_RESULT
    }
}
