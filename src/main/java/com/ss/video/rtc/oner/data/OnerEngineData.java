/*
 * Holds one shared, mutable record of engine settings: values set through the public API,
 * configuration delivered from the server and per-room state such as the local canvas and
 * observers. Its fields are public and read or written directly. The three reset methods each
 * clear one of these groups, and reset runs all of them. destory does the same and also restores
 * the mirror settings, which no reset method touches.
 */
package com.ss.video.rtc.oner.data;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.engine.TransCodingState;
import com.ss.video.rtc.oner.video.IOnerMetadataObserver;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoPreset;

import java.util.ArrayList;
import java.util.HashMap;

public class OnerEngineData {
    /**
     * The holder class is initialised on the first call to instance(), and JVM class
     * initialisation guarantees INSTANCE is created once even when threads race.
     */
    public static class SingletonHelper {
        public static final OnerEngineData INSTANCE = new OnerEngineData();
    }

    public static OnerEngineData instance() {
        return SingletonHelper.INSTANCE;
    }

    private OnerEngineData() {
    }

    /**
     * Beyond reset, puts mirrorMode and isMirror back to their declared defaults.
     */
    public void destory() {
        reset();
        mirrorMode = OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_AUTO;
        isMirror = true;
    }

    public void reset() {
        resetDataFromApi();
        resetDataFromServer();
        resetDataFromLeaveRoom();
    }

    /**
     * Returns the API-set fields to their declared initial values; deviceId, mirrorMode, isMirror,
     * localVideoCanvas and the capture size and frame rate fields are left unchanged.
     */
    public void resetDataFromApi() {
        //setClientRole, onDestory
        channelProfile = OnerDefines.ChannelProfile.CHANNEL_PROFILE_COMMUNICATION;
        clientRole = null;
        audioMixSettings = null;

        //setLogFile
        logFile = null;
        //setLogFilter
        logFilter = null;
        //setLogLevel
        logLevel = null;

        //MuteAllRemoteAudio
        muteAllRemoteAudio = false;
        defaultMuteAllRemoteAudio = false;

        //MuteAllRemoteVideo
        muteAllRemoteVideo = false;
        defaultMuteAllRemoteVideo = false;

        //joinChanel
        defaultMuteAllRemoteAudio = false;
        defaultMuteAllRemoteVideo = false;
        optionalInfo = null;

        localRenderMode = null;

        //setEnableSpeakerphone,setRouteToSpeakerphone
        routeToSpeakerphone = null;
        enableSpeakerphone = null;

        //启动预览
        startPreview = false;

        //enableLocalVideo   muteLocalVideo
        muteLocalVideo = false;

        //enableLocalAudion muteLOcalAudin
        muteLocalAudio = false;
        enableLocalVideo = true;
        enableLocalAudio = true;
        enableVideo = true;
        enableAudio = true;

        swapWidthAndHeight = false;
        videoPreset = null;

        enableInEarMonitoring = null;
        volumeIndication = null;

        externalVideoSource = null;
        externalAudioSource = null;
        externalAudioSink = null;

        // Cleared in place rather than replaced, so any other holder of this list sees it empty;
        // mRemoteUserPriority and transCodingState below are likewise kept as the same objects.
        parameters.clear();
        enableLog = true;

        enableSendDualStream = false;
        enableRecvDualStream = false;
        remoteDefaultVideoStreamType = 0;
        videoLowStreamVideoPreset = null;
        localVideoSink = null;
        localVideoSinkUid = "";
        isUseTestEnvironment = false;
        useGlobalAPIServer = false;
        audioFrameObserver = null;
        publicFallbackOption = 0;
        subscribeFallbackOption = 0;

        mSubscribeFallbackOptions = null;

        mRemoteUserPriority.clear();

        transCodingState.reset();
        onerLiveTranscoding = null;

        mByteAudioConfig = null;
        localByteAudioConfig = null;
        mFeedbackReportUrl = "";
        onerMetadataObserver = null;
        onerAudioProfile = OnerDefines.OnerAudioProfile.DEFAULT;
        onerAudioScenario = OnerDefines.OnerAudioScenario.DEFAULT;

        publishScreen = false;
        localScreenVideoCanvas = null;
        unPublishScreen = false;
        remoteScreenVideoCanvas = null;

        enableMixAudio = false;
        sampleRate = 0;
        channelNum = 0;
        mixVolume = -1f;
    }


    /**
     * Clears only the local canvas and the metadata and audio frame observers, so all other API
     * settings survive leaving a room.
     */
    public void resetDataFromLeaveRoom() {
        localVideoCanvas = null;
        onerMetadataObserver = null;
        audioFrameObserver = null;
    }

    /**
     * mByteAudioConfig is the only field cleared here, and resetDataFromApi also sets it to null.
     */
    public void resetDataFromServer() {
        mByteAudioConfig = null;
    }


    //for oner-api
    public boolean swapWidthAndHeight;
    public OnerDefines.ChannelProfile channelProfile = OnerDefines.ChannelProfile.CHANNEL_PROFILE_COMMUNICATION;
    public OnerDefines.ClientRole clientRole;
    public String logFile;
    public OnerDefines.LogFilter logFilter;
    public OnerDefines.OnerRtcLogLevel logLevel;
    public boolean muteAllRemoteAudio;
    public boolean defaultMuteAllRemoteAudio;
    public boolean muteAllRemoteVideo;
    public boolean defaultMuteAllRemoteVideo;
    public String optionalInfo;
    public OnerDefines.RenderMode localRenderMode;
    public boolean muteLocalVideo = false;
    public boolean muteLocalAudio = false;
    public boolean enableLocalVideo = true;
    public boolean enableLocalAudio = true;
    public boolean enableVideo = true;
    public boolean enableAudio = true;
    /**
     * Boxed Boolean so that null, the value after reset, can be told apart from an explicit false;
     * routeToSpeakerphone and enableSpeakerphone work the same way.
     */
    public Boolean enableInEarMonitoring;
    public VolumeIndication volumeIndication;
    public OnerDefines.MirrorMode mirrorMode = OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_AUTO;
    public boolean isMirror = true;
    public AudioMixSettings audioMixSettings;
    /**
     * No reset method clears deviceId, so it keeps its value across reset and destory.
     */
    public String deviceId;


    //config audio
    public boolean enableMixAudio;
    public int sampleRate;
    public int channelNum;
    /**
     * Starts at -1, and resetDataFromApi returns it to -1 rather than 0.
     */
    public float mixVolume = -1f;

    //public for rtc-api
    public OnerVideoPreset videoPreset;
    public Boolean routeToSpeakerphone;
    public Boolean enableSpeakerphone;
    public boolean startPreview;
    public ExternalVideoSource externalVideoSource;
    public ExternalAudioSource externalAudioSource;
    public ExternalAudioSink externalAudioSink;
    //config to native
    public ArrayList<String> parameters = new ArrayList<>();
    public boolean enableLog = true;
    //config双流
    public boolean enableSendDualStream = false;
    public boolean enableRecvDualStream = false;
    public int remoteDefaultVideoStreamType = 0; //对应API setRemoteDefaultVideoStreamType中的参数type
    public OnerVideoPreset videoLowStreamVideoPreset;  //对应API setLowStreamVideoStreamType中的参数smallVideoStream

    public IOnerVideoSink localVideoSink = null;

    public String localVideoSinkUid = "";

    public OnerVideoCanvas localVideoCanvas;

    public boolean isUseTestEnvironment = false;

    public boolean useGlobalAPIServer = false;

    public IOnerAudioFrameObserver audioFrameObserver = null;

    public int publicFallbackOption = 0;

    public int subscribeFallbackOption = 0;

    public OnerDefines.OnerSubscribeFallbackOptions mSubscribeFallbackOptions = null;

    public HashMap<String, OnerDefines.OnerRemoteUserPriority> mRemoteUserPriority = new HashMap<>();

    public TransCodingState transCodingState = new TransCodingState();

    public OnerLiveTranscoding onerLiveTranscoding = null;

    public ByteAudioConfig mByteAudioConfig;

    public LocalByteAudioConfig localByteAudioConfig;

    public String mFeedbackReportUrl = "";

    public IOnerMetadataObserver onerMetadataObserver = null;

    public OnerDefines.OnerAudioProfile onerAudioProfile = OnerDefines.OnerAudioProfile.DEFAULT;

    public OnerDefines.OnerAudioScenario onerAudioScenario = OnerDefines.OnerAudioScenario.DEFAULT;

    public boolean publishScreen = false;

    public OnerVideoCanvas localScreenVideoCanvas = null;

    public boolean unPublishScreen = false;

    public OnerVideoCanvas remoteScreenVideoCanvas = null;

    /**
     * The capture width, height and frame rate are likewise never cleared by any reset method.
     */
    public int captureWidth = 0;

    public int captureHeight = 0;

    public int captureFrameRate = 0;

    /**
     * Stores the interval and smooth arguments as given, with no validation.
     */
    public static class VolumeIndication {
        public int interval;
        public int smooth;

        public VolumeIndication(int interval, int smooth) {
            this.interval = interval;
            this.smooth = smooth;
        }
    }

    /**
     * needRender defaults to true and the other flags to false, but the constructor overwrites all
     * four.
     */
    public static class ExternalVideoSource {
        public boolean enable = false;
        public boolean useTexture = false;
        public boolean pushMode = false;
        public boolean needRender = true;

        public ExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender) {
            this.enable = enable;
            this.useTexture = useTexture;
            this.pushMode = pushMode;
            this.needRender = needRender;
        }
    }

    /**
     * Has the same shape as ExternalAudioSink: an enable flag plus a sample rate and channel count
     * stored unchecked.
     */
    public static class ExternalAudioSource {
        public boolean enable = false;
        public int sampleRate;
        public int channels;

        public ExternalAudioSource(boolean enable, int sampleRate, int channels) {
            this.enable = enable;
            this.sampleRate = sampleRate;
            this.channels = channels;
        }
    }

    public static class ExternalAudioSink {
        public boolean enable = false;
        public int sampleRate;
        public int channels;

        public ExternalAudioSink(boolean enable, int sampleRate, int channels) {
            this.enable = enable;
            this.sampleRate = sampleRate;
            this.channels = channels;
        }
    }
}
