package com.ss.video.rtc.oner.onerengineimpl;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.data.AudioMixSettings;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandler;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.utils.DeviceTestManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.RtcPhoneStateListener;
import com.ss.video.rtc.oner.video.IOnerMetadataObserver;
import java.util.Locale;

// Setters that record each setting in OnerEngineData and forward it to the
// underlying RTC engine on the worker thread.
public class OnerEngineImpl extends OnerEngine {

    private static final String TAG = "OnerEngineImpl";

    public OnerEngineHandlerProxy mOnerEngineHandlerProxy;
    public OnerEngineInternalEventHandlerProxy mOnerEngineInternalEventHandlerProxy;
    public OnerReportObserver mOnerReportObserver;
    public RtcPhoneStateListener mPhoneStateListener;
    /**
     * Empty until a valid business id is applied on the worker.
     */
    public String mBusinessId = "";
    /**
     * mChannel and mUserId are sent with every API report, so reports made before they are set
     * carry empty strings.
     */
    public String mChannel = "";
    public String mUserId = "";
    public RtcEngineWrapper mRtcEngine = null;
    /**
     * Starts IDLE. setBusinessId reads it on the worker to refuse changes while IN_ROOM.
     */
    public StateEnum mState = StateEnum.IDLE;
    public OnerEngineData mOnerEngineData = OnerEngineData.instance();
    public DeviceTestManager mDeviceTestManager = null;
    public boolean mOnerCapture = false;

    @Override
    public long sendUserMessage(String userId, String message) {
        // -1 means no engine exists yet. Messages are not stored, so nothing is sent later.
        if (mRtcEngine != null) return mRtcEngine.sendUserMessage(userId, message);
        return -1;
    }

    @Override
    public long sendUserBinaryMessage(String userId, byte[] message) {
        if (mRtcEngine != null) return mRtcEngine.sendUserBinaryMessage(userId, message);
        return -1;
    }

    @Override
    public long sendRoomMessage(String message) {
        OnerLogUtil.i(TAG, "send room message : " + message);
        if (mRtcEngine != null) return mRtcEngine.sendRoomMessage(message);
        return -1;
    }

    @Override
    public void setLogFile(String logFile) {

        // A null path is reported with code -1 and ignored, and since the method is void the
        // caller gets no signal.
        if (logFile == null) {
            OnerReport.sdkOnerAPICall(-1, "{log_file:null}", "setLogFile", mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{log_file:%s}", logFile), "setLogFile", mChannel, mUserId);

        // Stored even when no engine exists, so mOnerEngineData keeps the last value posted.
        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.logFile = logFile;

            if (mRtcEngine != null) mRtcEngine.setLogFile(logFile);
        });
    }

    @Override
    public void setLogFilter(OnerDefines.LogFilter logFilter) {

        // A null filter is only reported. The previously stored filter stays as it was.
        if (logFilter == null) {
            OnerReport.sdkOnerAPICall(-1, "{log_filter:null}", "setLogFilter", mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{log_filter:%s}", logFilter.name()), "setLogFilter", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.logFilter = logFilter;

            if (mRtcEngine != null) mRtcEngine.setLogFilter(logFilter);
        });

    }

    @Override
    public void setEngineInternalEventHandler(OnerEngineInternalEventHandler byteEngineInternalEventHandler) {

        OnerReport.sdkOnerAPICall(0, "", "setEngineInternalEventHandler", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "set engine internal event handler");
            // Each call builds a new proxy and hands it to the engine if one exists. A null
            // handler is not rejected.
            mOnerEngineInternalEventHandlerProxy = new OnerEngineInternalEventHandlerProxy(byteEngineInternalEventHandler);
            if (mRtcEngine != null) {
                mRtcEngine.setByteEngineInternalEventHandler(mOnerEngineInternalEventHandlerProxy);
            }
        });
    }

    @Override
    public void setOnerEngineHandler(OnerEngineHandler byteEngineHandler) {

        OnerThreadpool.postToWorker(() -> {
            // Only the handler inside the existing proxy is swapped. mOnerEngineHandlerProxy must
            // already exist, and a null handler is passed on unchecked.
            mOnerEngineHandlerProxy.setHandler(byteEngineHandler);
        });
    }

    @Override
    public int setBusinessId(String businessId) {

        if (businessId == null) {
            // Null and invalid ids share report code 1212 and return -1 before anything is queued.
            OnerReport.sdkOnerAPICall(1212,
                    "{business_id:null}", "setBusinessId", mChannel, mUserId);
            return -1;
        }
        if (!isValidId(businessId)) {
            OnerReport.sdkOnerAPICall(1212,
                    "{business_id:invalid}", "setBusinessId", mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0,
                String.format(Locale.getDefault(), "{business_id:%s}", businessId),
                "setBusinessId", mChannel, mUserId);
        // Validation runs on the calling thread, but the state check and the store run later on
        // the worker, so a return of 0 only means the id passed validation and was queued. A
        // refusal while in the room is sent to OnerReport.error and never reaches the caller.
        OnerThreadpool.postToWorker(() -> {
            OnerReport.setRtcBusinessId(businessId);

            // The business id can no longer change once the room is joined
            if (mState == StateEnum.IN_ROOM) {

                OnerReport.error(1213,
                        "{message:state in room}", "setBusinessId", mChannel, mUserId);
                return;
            }

            // mBusinessId, HttpRequestController and the engine are only updated once the IN_ROOM
            // check has passed.
            mBusinessId = businessId;
            HttpRequestController.setBusinessId(mBusinessId);

            if (mRtcEngine != null) mRtcEngine.setBusinessId(businessId);
        });

        return 0;
    }

    @Override
    public int setParameters(String parameters) {
        if (parameters == null) {
            OnerReport.sdkOnerAPICall(-1, "{parameters:null}", "setParameters", mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{parameters:%s}", parameters), "setParameters", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {

            OnerLogUtil.i(TAG, "setParameters : " + parameters);

            if (parameters != null) {
                // Each call appends to the list, so repeated or duplicate parameter strings all
                // stay in mOnerEngineData in call order.
                mOnerEngineData.parameters.add(parameters);
                if (mRtcEngine != null) {
                    mRtcEngine.setParameters(parameters);
                }
            }
        });

        return 0;
    }

    @Override
    public void setExternalAudioSource(final boolean enable, final int sampleRate, final int channels) {

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b, sample_rate:%d, channels:%d}", enable, sampleRate, channels),
                "setExternalAudioSource", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format(Locale.getDefault(), "setExternalAudioSource enable:%b sampleRate:%d channels:%d", enable, sampleRate, channels));

            mOnerEngineData.externalAudioSource = new OnerEngineData.ExternalAudioSource(enable, sampleRate, channels);
            if (mRtcEngine != null) mRtcEngine.setExternalAudioSource(enable, sampleRate, channels);
        });
    }

    @Override
    public void setExternalAudioSink(final boolean enable, final int sampleRate, final int channels) {

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b, sample_rate:%d, channels:%d}", enable, sampleRate, channels),
                "setExternalAudioSink", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format(Locale.getDefault(), "setExternalAudioSink enable:%b sampleRate:%d channels:%d", enable, sampleRate, channels));

            mOnerEngineData.externalAudioSink = new OnerEngineData.ExternalAudioSink(enable, sampleRate, channels);
            if (mRtcEngine != null) mRtcEngine.setExternalAudioSink(enable, sampleRate, channels);
        });
    }

    @Override
    public void setExternalVideoSource(final boolean enable, final boolean useTexture,
                                       final boolean pushMode, final boolean syncMode) {

        OnerReport.sdkOnerAPICall(0, String.format("{enable:%b, use_texture:%b, push_mode:%b, need_render:%b}", enable, useTexture, pushMode, syncMode),
                "setExternalVideoSource", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setExternalVideoSource enable:%b useTexture:%b pushMode:%b needRender:%b", enable, useTexture, pushMode, syncMode));

            // With the engine's own capture, the external source is always fully enabled
            if (mOnerCapture) {
                mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(true, true, true, true);
                if (mRtcEngine != null) mRtcEngine.setExternalVideoSource(true, true, true, true);
            } else {
                mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(enable, useTexture, pushMode, syncMode);
                if (mRtcEngine != null) mRtcEngine.setExternalVideoSource(enable, useTexture, pushMode, syncMode);
            }
            // isMirror is recomputed after every external source change, whichever branch ran, so
            // it follows the latest source settings.
            mOnerEngineData.isMirror = checkNeedMirror();
        });
    }

    @Override
    public int setEnableSpeakerphone(final boolean enabled) {

        OnerReport.sdkOnerAPICall(0, String.format("{enable:%b}", enabled), "setEnableSpeakerphone", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setEnableSpeakerphone enable:%b", enabled));

            mOnerEngineData.enableSpeakerphone = enabled;
            // The value goes to the phone-state listener, the device test manager and the engine,
            // and each is skipped when absent. The stored flag is kept either way.
            if (mPhoneStateListener != null) mPhoneStateListener.setSpeakerphoneOn(enabled);
            if (mDeviceTestManager != null) mDeviceTestManager.setEnableSpeakerphone(enabled);
            if (mRtcEngine != null) mRtcEngine.setEnableSpeakerphone(enabled);
        });
        return 0;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        OnerReport.sdkOnerAPICall(0, String.format("{routeToSpeakerphone:%b}", defaultToSpeaker),
                "setDefaultAudioRoutetoSpeakerphone", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setDefaultAudioRoutetoSpeakerphone routeToSpeakerphone:%b", defaultToSpeaker));

            mOnerEngineData.routeToSpeakerphone = defaultToSpeaker;
            if (mPhoneStateListener != null) mPhoneStateListener.setDefaultRouter2Speaker(defaultToSpeaker);
            // The device test manager has no separate default-route setter, so the default route
            // is applied through setEnableSpeakerphone.
            if (mDeviceTestManager != null) mDeviceTestManager.setEnableSpeakerphone(defaultToSpeaker);
            if (mRtcEngine != null) mRtcEngine.setDefaultAudioRouteToSpeakerphone(defaultToSpeaker);
        });
        return 0;

    }

    @Override
    public void setAudioPlayoutMixStream(final boolean enable, final int sampleRate, final int channels) {

        // All three values are logged under the same key, so only their order tells them apart in
        // the report.
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b,enable:%d,enable:%d}",
                enable, sampleRate, channels), "setAudioPlayoutMixStream", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {

            OnerLogUtil.i(TAG, "setAudioPlayoutMixStream");

            // The three values are stored as separate fields, not as one settings object as the
            // external source and sink are.
            mOnerEngineData.enableMixAudio = enable;
            mOnerEngineData.sampleRate = sampleRate;
            mOnerEngineData.channelNum = channels;
            if (mRtcEngine != null) mRtcEngine.setAudioPlayoutMixStream(enable, sampleRate, channels);
        });
    }

    @Override
    public boolean setMixedAudioFrameParameters(int sampleRate, int channel) {

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{samples:%d, channels:%d}",
                sampleRate, channel), "setMixedAudioFrameParameters", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "setMixedAudioFrameParameters");

            // Stored as one AudioMixSettings, so both values always change together.
            mOnerEngineData.audioMixSettings = new AudioMixSettings(sampleRate, channel);
            if (mRtcEngine != null) mRtcEngine.setMixedAudioFrameParameters(sampleRate, channel);
        });

        // Always true, because the work is only queued and any later failure does not reach the
        // caller.
        return true;
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(final boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", muted),
                "setDefaultMuteAllRemoteAudioStreams", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setDefaultMuteAllRemoteAudioStreams muted:%b", muted));

            mOnerEngineData.defaultMuteAllRemoteAudio = muted;
            if (mRtcEngine != null) mRtcEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        });
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(final boolean muted) {

        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", muted), "setDefaultMuteAllRemoteVideoStreams",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setDefaultMuteAllRemoteVideoStreams mute:%b", muted));

            mOnerEngineData.defaultMuteAllRemoteVideo = muted;
            if (mRtcEngine != null) mRtcEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        });
        return 0;
    }

    @Override
    public int setAudioProfile(final OnerDefines.OnerAudioProfile profile, final OnerDefines.OnerAudioScenario scenario) {

        // Both enums are required, and the stored profile and scenario are only replaced as a
        // pair.
        if (profile == null || scenario == null) {

            OnerReport.sdkOnerAPICall(-1, "", "setAudioProfile", mChannel, mUserId);

            return -1;
        }

        OnerReport.sdkOnerAPICall(0, "{profile:" + profile + "scenario: " + scenario + "}", "setAudioProfile", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setAudioProfile: profile " + profile
                    + " scenario " + scenario);

            mOnerEngineData.onerAudioProfile = profile;
            mOnerEngineData.onerAudioScenario = scenario;
            if (mRtcEngine != null) mRtcEngine.setAudioProfile(profile, scenario);
        });
        return 0;
    }

    @Override
    public int setChannelProfile(final OnerDefines.ChannelProfile profile) {
        if (profile == null) {
            OnerReport.sdkOnerAPICall(-1, "{profile:null}", "setChannelProfile", mChannel, mUserId);
            return -1;
        }

        // The report logs the enum's ordinal, so reordering ChannelProfile changes what earlier
        // reports mean.
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{channel_profile:%d}",
                profile.ordinal()), "setChannelProfile", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("set channel profile:%s", profile));

            mOnerEngineData.channelProfile = profile;
            // mOnerReportObserver must be non-null here, because a null would throw on the worker
            // thread, not in the caller.
            mOnerReportObserver.setChannelProfile(profile);
            if (mRtcEngine != null) mRtcEngine.setChannelProfile(profile);
        });
        return 0;
    }

    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        if (role == null) {
            OnerReport.sdkOnerAPICall(-1, "{client_role:null}", "setClientRole", mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{client_role:%s}", role.name()), "setClientRole", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("set client role %s", role));

            // mOnerReportObserver is used without a null check, so it must be set before any role
            // is posted.
            mOnerReportObserver.setClientRole(role);

            mOnerEngineData.clientRole = role;

            // Runs after clientRole is stored and before the engine learns the new role.
            enableEffectVideoCapture();

            if (mRtcEngine != null) mRtcEngine.setClientRole(role);
        });
        return 0;
    }

    @Override
    public int setMediaMetadataObserver(IOnerMetadataObserver observer) {
        if (observer == null) {
            OnerReport.sdkOnerAPICall(-1, "{observer:null}", "setMediaMetadataObserver",
                    mChannel, mUserId);
            return -1;
        }
        OnerReport.sdkOnerAPICall(0, "", "setMediaMetadataObserver", mChannel, mUserId);

        OnerLogUtil.i(TAG, "setMediaMetadataObserver");

        // This setter runs on the calling thread rather than the worker. It returns the engine's
        // result when an engine exists and 0 otherwise.
        mOnerEngineData.onerMetadataObserver = observer;
        if (mRtcEngine != null) return mRtcEngine.setMediaMetadataObserver(observer);
        return 0;
    }

    @Override
    public int setLocalVideoMirrorMode(final OnerDefines.MirrorMode mirrorMode) {

        OnerThreadpool.postToWorker(() -> {

            // Unlike the other setters, the API call is reported from the worker thread rather
            // than the caller's thread.
            OnerReport.sdkOnerAPICall(0, "{MirrorMode:%s}" + (mirrorMode == null ? "null" : mirrorMode.name()), "setLocalVideoMirrorMode",
                    mChannel, mUserId);

            // A null mode is reported and then dropped with no stored change, while the method
            // still returns 0.
            if (mirrorMode == null) return;

            mOnerEngineData.mirrorMode = mirrorMode;
            mOnerEngineData.isMirror = checkNeedMirror();
            // The engine never receives the requested mode directly, only ENABLED or DISABLED
            // taken from the recomputed isMirror.
            if (mRtcEngine != null) mRtcEngine.setLocalVideoMirrorMode(mOnerEngineData.isMirror ? OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_ENABLED : OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_DISABLED);
        });

        return 0;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {

        OnerReport.sdkOnerAPICall(0, "{option: " + option + "}", "setLocalPublishFallbackOption",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {

            OnerLogUtil.i(TAG, "set publish fallback option: " + option);

            // The option is stored and forwarded unchecked, so any int, including negatives, is
            // accepted and reported.
            mOnerEngineData.publicFallbackOption = option;
            if (mRtcEngine != null) mRtcEngine.setLocalPublishFallbackOption(option);
        });

        return 0;
    }

}
