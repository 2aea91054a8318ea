/*
 * Wraps an RTC engine proxy obtained from EnginePool, configures it once during construction, and
 * implements the room, publishing, muting and remote-stream operations of RtcEngineApi on top of
 * it. Engine callbacks reach the inner EngineEventHandler through a ListenerBroadcaster, and the
 * handler forwards them to the PlayerCallback and, mostly on the main thread, to the optional
 * FieldDataListener. Shared state includes remoteStreamMap (room id to user id to UserStream),
 * streamTypeMap caching the last role applied per room, publishRoomId, and channelJoined, which
 * onJoinChannelSuccess sets and leaveChannel clears. The expected order is construction,
 * joinChannel, then startPublish or stopPublish, then leaveRooms or leaveChannel, and finally
 * destroy, which hands the engine back to EnginePool's bookkeeping.
 */
package k.p.c.classroom.ntp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.TextureView
import classroom.config.ClassroomConfig
import app.classroom.logging.ClassroomLog
import app.monitor4.EventMonitor
import app.core.classroom.base.quality.RtcQualityReporter
import rtc.engine.bridge.EngineCallbackBinder
import rtc.engine.bridge.EventReporter
import app.classroom.settings.ClassroomSettingsManager
import app.core.classroom.base.util.NetworkQualityCache
import app.screenshot.ProxyUtils
import app.core.classroom.base.util.getFilesDir
import app.core.classroom.oner.RtcEventHandler
import oner.sdk.model.AudioQuality
import oner.sdk.model.AudioScenario
import oner.sdk.model.ChannelProfile
import oner.sdk.model.MirrorMode
import app.core.classroom.oner.model.OnerClientRole
import oner.sdk.model.PublishOptions
import oner.sdk.model.RemoteUserPriority
import oner.sdk.model.StreamFallbackOption
import oner.sdk.model.SubscribeFallbackOption
import oner.sdk.model.SubscribeOptions
import app.core.classroom.oner.model.VideoCanvas
import app.rtc.engine.EngineEventReporter
import app.rtc.engine.EnginePool
import app.rtc.engine.FieldDataListener
import app.rtc.engine.LogExtras
import app.rtc.engine.QualityPolicy
import app.rtc.engine.ResolutionParams
import app.rtc.engine.RtcLogger
import app.rtc.engine.RtcStatsReporter
import app.rtc.engine.StreamListener
import app.rtc.engine.UserStream
import app.core.classroom.rtc.api.engine.RtcEngineApi
import app.core.classroom.rtc.api.role.ClientRole
import app.rtc.stats.RoleConverter
import app.core.classroom.rtc.sync.NetworkListener
import app.core.classroom.rtc.sync.NetworkMonitor
import com.edu.classroom.compat.IOnerSDKProxy
import edu.drariza.common.RtcConfig
import org.json.JSONObject
import java.io.File

/**
 * Constructing an instance has side effects: the init block reconfigures the engine taken from
 * EnginePool, disables local video capture and starts the preview unless preview is disabled in
 * ClassroomConfig.
 */
abstract class OnerRtcEngineBase(
        context: Context,
        val mainRoomId: String,
        private val bid: String,
        private val rtcConfigs: HashSet<RtcConfig>?,
        private val rtcAppId: String,
        val mOnerEngineCallBack: PlayerCallback,
        preloading: Boolean
) : RtcEngineApi {

    /**
     * startPublish sets this to true, and stopPublish leaves it unchanged.
     */
    var publishing: Boolean = false
    /**
     * startPublish resets this and startTime to zero on every call.
     */
    var publishStartTime: Long = 0
    var startTime: Long = 0
    var context: Context = context
    /**
     * Passed as the final argument of onFirstRemoteVideoFrame in place of a measured value.
     */
    protected val invalidValue = Integer.MIN_VALUE
    /**
     * Null before the first publish, and an empty string after stopPublish or leaveRooms.
     * startPublish compares it with the target room to decide whether the previous room's publish
     * option must be removed.
     */
    private var publishRoomId: String? = null
    /**
     * Holds the last value passed to muteLocalVideoStream. leaveChannel reads it to decide whether
     * to close the mirror and stop capture.
     */
    var localVideoMuted: Boolean = false
    /**
     * Set by onJoinChannelSuccess for any channel and cleared by leaveChannel. resumeVideo,
     * stopLocalVideo and muteLocalVideoStream check it.
     */
    private var channelJoined: Boolean = false
    private var statusListener: FieldDataListener? = null
    /**
     * Holds the last role applied successfully for each room id. setRemoteStreamType skips the
     * engine call when the requested role already matches, so destroy clears this map.
     */
    var streamTypeMap = hashMapOf<String, OnerClientRole>()
    /**
     * Both fallback options start disabled, and an unrecognised code passed to the setters keeps
     * the previous value.
     */
    private var subscribeFallbackOption = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED
    private var streamFallbackOption: StreamFallbackOption = StreamFallbackOption.STREAM_FALLBACK_OPTION_DISABLED
    val callStats = RtcStatsReporter()
    /**
     * Maps room id to user id to UserStream. Entries are changed mostly through runOnMainThread,
     * and getRemoteStreams hands out copies of the inner maps.
     */
    val remoteStreamMap: HashMap<String, HashMap<String, UserStream>> = HashMap()
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    var volumeScale = 100
    val timeoutMs = 10000
    private var engineListener: StreamListener? = null
    /**
     * Chooses how muteLocalAudioStream silences audio: true mutes the outgoing stream, false turns
     * local audio capture off and on.
     */
    var nativeAudioMute: Boolean = true
    var chatroomEntertainment: Boolean
    var userId: String? = null
    private var rtcEngineHolder: EngineCallbackBinder? = null
    var onerEngine: IOnerSDKProxy
    /**
     * The broadcaster receives only the proxy built from this handler by
     * ProxyUtils.createWeakProxy, so this field holds the handler object itself.
     */
    var eventHandler: RtcEventHandler? = null
    /**
     * Written only by startConnectionMonitor and its listener, and read by isConnected.
     */
    private var connected = false
    var streamMonitor: EventReporter? = null

    init {
        // Read before any callback is bound. onNetworkQuality compares incoming uids with it to
        // tell the local entry from remote ones.
        userId = ClassroomConfig.instance.accountInfo.userIdSupplier()
        val offlineAccess = !ClassroomConfig.instance.networkConfig.isNetworkAvailable
        // The offline flag is the inverse of the configured network availability, so a device
        // without a network asks the pool for an offline engine.
        val stub = EnginePool.getEngine(this.context, rtcAppId, offlineAccess, preloading)
        nativeAudioMute = ClassroomSettingsManager.instance.rtcSettings().isNativeAudioMute
        chatroomEntertainment = ClassroomSettingsManager.instance.rtcSettings().isChatroomEntertainment
        rtcEngineHolder = stub.proxyEngineHandler
        onerEngine = stub.engine
        // Listeners are bound in a fixed order: the inner handler's proxy first, then the optional
        // handler from the business config.
        val aggregatedListener = ListenerBroadcaster()
        eventHandler = EngineEventHandler()
        val weakRef = ProxyUtils.createWeakProxy(eventHandler)
        weakRef?.apply { aggregatedListener.listeners.add(this) }
        val userHandler = ClassroomConfig.instance.businessConfig.rtcConfig.eventHandler
        userHandler?.apply { aggregatedListener.listeners.add(this) }
        rtcEngineHolder?.bindListener(aggregatedListener)
        // Balanced by engineLifeEnd in destroy.
        EnginePool.engineLifeStart()
        onerEngine.businessId = bid
        onerEngine.channelProfile = ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING
        // Each fragment begins with a comma so that it appends directly after the codec entry
        // inside the JSON array. Example: encoding disabled and decoding enabled adds two objects,
        // while the default flags leave the array with only its two base entries.
        var watcBehavior = ""
        if (!ClassroomConfig.instance.businessConfig.rtcConfig.isHardwareEncodingEnabled) {
            watcBehavior += ",{\"che.hardware_encoding\": 0}"
        }
        if (ClassroomConfig.instance.businessConfig.rtcConfig.isHardwareDecodingEnabled) {
            watcBehavior += ",{\"che.hardware_decoding\": 1}"
        }

        // The array and the outer object are closed after the optional fragments, so the string
        // stays valid JSON in every flag combination.
        val parmas = "{\"agora\": [{\"rtc.min_playout_delay\": 50}, {\"che.audio.specify.codec\": \"OPUSFB\"}" +
                "$watcBehavior] }"

        onerEngine.setParameters(parmas)
        onerEngine.setDefaultAudioRoutetoSpeakerphone(true)
        onerEngine.enableSendDualStream(false)
        onerEngine.enableRecvDualStream(false)
        // The log directory depends on isSaveLogInCard, and its path is logged before it is handed
        // to the engine.
        val cacheDir: File = getFilesDir(this.context, ClassroomConfig.instance.businessConfig.rtcConfig.isSaveLogInCard)
        val info = "saveLogInCard: ${ClassroomConfig.instance.businessConfig.rtcConfig.isSaveLogInCard},file path: ${cacheDir.absolutePath}"
        ClassroomLog.i(info)
        onerEngine.setLogFile(cacheDir.absolutePath)
        onerEngine.enableAudioVolumeIndication(300, 3)
        // The audio callbacks are bound with the chatroom scenario only when that setting is on;
        // otherwise the engine defaults are kept.
        if (chatroomEntertainment) {
            onerEngine.bindCallbacks(AudioQuality.DEFAULT, AudioScenario.CHATROOM_ENTERTAINMENT)
        }
        streamMonitor = ClassroomConfig.instance.businessConfig.rtcConfig.eventReporter
        // This also calls onLoadingChanged(false) on the callback while the object is still being
        // constructed.
        setLocalVideoEnabled(false)
        // With preview disabled, only setAudioProfile2 runs and no preview starts; otherwise the
        // video config is set and the preview is started.
        if (ClassroomConfig.instance.businessConfig.rtcConfig.isPreviewDisabled) {
            onerEngine.setAudioProfile2(480, 360, 15)
        } else {
            onerEngine.setVideoConfig(480, 360, 15, 320, null)
            onerEngine.startPreview()
        }
    }

    /**
     * The role is demoted to silent audience only when clientRole is true. Both mutes run either
     * way and update callStats, and a null room id is passed as an empty string to removeOption.
     */
    override fun stopPublish(rtcRoomId: String?, clientRole: Boolean) {
        if (clientRole) {
            setClientRole(rtcRoomId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT)
        }
        muteLocalVideoStream(true)
        muteLocalAudioStream(true)
        onerEngine.removeOption(rtcRoomId ?: "")
        EngineEventReporter.reportStopPublish()
        // Because the room id becomes empty, the next startPublish skips removing a previous
        // room's option.
        publishRoomId = ""
    }

    /**
     * The engine, the loading callback and the event report always change together, so every
     * capture toggle in this class goes through here.
     */
    fun setLocalVideoEnabled(enable: Boolean) {
        onerEngine.enableLocalVideo(enable)
        this.mOnerEngineCallBack.onLoadingChanged(enable)
        EngineEventReporter.reportEnableVideo(enable)
    }

    /**
     * Clearing streamTypeMap matters: otherwise a later setRemoteStreamType could skip a role
     * change because of a stale cache entry.
     */
    override fun destroy() {
        callStats.release()
        EnginePool.engineLifeEnd()
        EnginePool.tryDestroyEngine()
        EngineEventReporter.reportEngineDestroy()
        streamTypeMap.clear()
        remoteStreamMap.clear()
    }

    override fun enableLocalAudio(enabled: Boolean) {
        onerEngine.enableLocalAudio(enabled)
        mOnerEngineCallBack.onMutedChanged(enabled)
        EngineEventReporter.reportEnableAudio(enabled)
    }

    override fun resumeVideo() {
        if (this.channelJoined) {
            setLocalVideoEnabled(true)
        }
    }

    /**
     * Selects the main room and then each configured room id in turn. The stream map is cleared on
     * the main thread, so the clear may happen after this method returns, and channelJoined is
     * left unchanged.
     */
    override fun leaveRooms() {
        onerEngine.selectChannel(mainRoomId)
        rtcConfigs?.forEach {
            onerEngine.selectChannel(it.rtc_room_id)
        }
        runOnMainThread {
            this.remoteStreamMap.clear()
        }
        this.publishRoomId = ""
    }

    override fun isJoined(): Boolean {
        return this.channelJoined

    }
    override fun getSdkVersion(): String? {
        return onerEngine.sdkVersion
    }

    /**
     * Uses the current publishRoomId, which is null before the first startPublish, and binds the
     * view to the callback at index 0.
     */
    override fun createLocalVideoView(): TextureView? {
        val textureView = onerEngine.createRenderView(this.context)
        onerEngine.applyMediaOptions(VideoCanvas(textureView, 3, this.publishRoomId, this.userId))
        this.mOnerEngineCallBack.bindSurface(this.publishRoomId, textureView, 0)
        return textureView
    }

    /**
     * This returns whether the join call succeeded. A thrown exception is logged and reported, and
     * reportJoinBegin runs after the join attempt either way.
     */
    override fun joinChannel(roomId: String, uid: String?, token: String?, extra: String?): Boolean {
        // Starting at -1 makes the method return false when an exception is thrown before the
        // engine's join returns.
        var result = -1
        try {
            onerEngine.setKeyValueString(uid, roomId, extra)
            result = onerEngine.joinChannel(roomId, token)
            EngineEventReporter.reportJoinChannelResult(result)
        } catch (e: Exception) {
            e.printStackTrace()
            EngineEventReporter.reportExceptionError(e.toString())
        }
        this.callStats.reportJoinBegin(roomId, 0)
        return result == 0
    }

    override fun getPublishRoomId(): String? {
        return this.publishRoomId
    }

    /**
     * Example: with nativeAudioMute true, mute=true mutes the stream and calls onLooping(true).
     * With it false, the same call becomes enableLocalAudio(false), which also calls
     * onMutedChanged(false). Code 1 marks audio in callStats, and the video path uses 2.
     */
    override fun muteLocalAudioStream(mute: Boolean) {
        if (this.nativeAudioMute) {
            onerEngine.muteLocalAudioStream(mute)
            this.mOnerEngineCallBack.onLooping(mute)
        } else {
            enableLocalAudio(!mute)
        }
        EngineEventReporter.reportMuteAudio(mute)
        if (mute) {
            this.callStats.onStreamStopped(1)
        } else {
            this.callStats.onStreamStarted(1)
        }
    }

    override fun muteLocalVideoStream(muted: Boolean) {
        this.localVideoMuted = muted
        onerEngine.muteLocalVideoStream(muted)
        mOnerEngineCallBack.onPausedChanged(muted)
        // Before joining, every call toggles capture. After joining, only unmuting turns capture
        // on, so muting a joined channel leaves the camera capturing while the stream is muted.
        if ((!this.channelJoined) || (!muted)) {
            setLocalVideoEnabled(!muted)
        }

        EngineEventReporter.reportMuteVideo(muted)
        if (muted) {
            this.callStats.onStreamStopped(2)
        } else {
            this.callStats.onStreamStarted(2)
        }
    }

    override fun switchCamera() {
        onerEngine.switchCamera()
    }

    override fun setEngineListener(listener: StreamListener) {
        this.engineListener = listener
    }

    override fun setChannelKey(roomId: String, key: String?, extra: String?) {
        onerEngine.queryValue(roomId, key, extra)
    }

    /**
     * A null or unknown room id yields a new empty map. Otherwise the inner map is copied
     * shallowly, so callers cannot change membership but do see the same UserStream objects.
     */
    override fun getRemoteStreams(rid: String?): HashMap<String, UserStream>? {
        val hashMap: HashMap<String, UserStream>
        if (remoteStreamMap[rid] == null) {
            hashMap = HashMap()
        } else {
            hashMap = HashMap(remoteStreamMap[rid])
        }
        return hashMap
    }

    override fun getRoomStats(roomId: String): SubscribeOptions {
        return onerEngine.getStreamStatus(roomId)
    }
    override fun cancel(): PublishOptions {
        return onerEngine.engineState
    }

    /**
     * Always returns true. When switching away from a non-empty previous room, that room's option
     * is removed and its role is demoted before the target room is handled.
     */
    override fun startPublish(roomId: String, authorityFlags: Int, isSubscriber: Boolean): Boolean {
        this.callStats.reportPublishFlags(authorityFlags)
        if (this.publishRoomId != roomId) {
            if (!this.publishRoomId.isNullOrEmpty()) {
                RtcLogger.i("startpublish diff currentPublishRoomId: $publishRoomId  target: $roomId")
                onerEngine.removeOption(publishRoomId ?: "")
                setClientRole(this.publishRoomId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT)
            }
        }

        // Subscribers must be promoted to broadcaster before the mute calls below take effect in
        // the target room.
        if (isSubscriber) {
            setClientRole(roomId, ClientRole.CLIENT_ROLE_BROADCASTER)
        }

        if (ClassroomConfig.instance.businessConfig.rtcConfig.isMirrorEnabled) {
            process(MirrorMode.OPEN_MIRROR_MODE)
        }

        this.publishing = true
        this.publishStartTime = 0
        this.startTime = 0

        // bit value 2 allows video, bit value 1 allows audio
        val canPublishVideo = authorityFlags and 2 == 2
        // Example: flags 3 unmutes both streams, flags 1 mutes video and keeps audio, and flags 0
        // mutes both yet still records the room as publishing.
        muteLocalVideoStream(!canPublishVideo)

        val canPublishSound = authorityFlags and 1 == 1
        muteLocalAudioStream(!canPublishSound)

        onerEngine.unregisterKey(roomId)
        EngineEventReporter.reportStartPublish(!canPublishVideo, !canPublishSound)

        // Written last, so the room-switch check above still sees the previous room.
        this.publishRoomId = roomId
        return true
    }

    override fun setEnableFlagAudio(muted: Boolean) {
        onerEngine.isMuted = muted
        EngineEventReporter.reportEnableEffect(muted)
    }

    /**
     * The flag is written into pullVideo, creating the stream entry if needed, and the first-frame
     * handlers pass true here. The report also uses uid ?: "".
     */
    fun setRemoteVideoMuted(roomId: String, uid: String?, mute: Boolean) {
        this.runOnMainThread {
            getOrCreateRemoteStream(roomId, uid).pullVideo = mute
        }
        streamMonitor?.reportStatus(roomId, mute, uid ?: "")
    }

    override fun isConnected(): Boolean {
        return connected
    }

    /**
     * A null room id does nothing. The room-wide update passes !enabled and touches only users
     * already present in remoteStreamMap.
     */
    override fun setRemoteAudioMuted(rid: String?, enabled: Boolean) {
        rid ?: return
        onerEngine.setEnableFlag(rid, enabled)
        setRoomRemoteVideo(rid, !enabled)
        EngineEventReporter.reportMuteAllVideo(rid, enabled)
    }

    /**
     * The local entry is updated only for users already tracked, so this call never creates a
     * UserStream. The engine call and the report happen regardless.
     */
    override fun setUserAudioMuted(rid: String?, fromId: String?, enabled: Boolean) {
        rid ?: return
        onerEngine.setPairOption(rid, fromId, enabled)
        val userStream: UserStream? = this.remoteStreamMap[rid]?.get(fromId)
        if (userStream != null) {
            setRemoteStreamAudio(rid, fromId, !enabled)
        }
        EngineEventReporter.reportMuteRemoteAudio(rid, fromId, enabled)
    }

    /**
     * Codes 0, 1 and 2 select an option. Any other code keeps the previous one, yet the engine
     * call and the logging still run; for example, 5 after 1 keeps STREAM_LOW while reporting 5.
     */
    override fun setSubscribeFallback(option: Int) {
        when (option) {
            0 -> {
                this.subscribeFallbackOption = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED

            }
            1 -> {
                this.subscribeFallbackOption = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW

            }
            2 -> {
                this.subscribeFallbackOption = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY
            }
        }

        onerEngine.setEncoderConfig(subscribeFallbackOption)
        EngineEventReporter.reportPullFallbackStrategy(option)
        LogExtras.instance.setPullFallback(subscribeFallbackOption.value)
    }

    /**
     * Only 0 and 1 change the option; any other value reapplies and logs the previous option.
     */
    override fun setStreamFallback(streamFallback: Int) {

        if (streamFallback == 0) {
            this.streamFallbackOption = StreamFallbackOption.STREAM_FALLBACK_OPTION_DISABLED
        } else if (streamFallback == 1) {
            this.streamFallbackOption = StreamFallbackOption.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW
        }
        onerEngine.setSessionConfig(streamFallbackOption)
        EngineEventReporter.reportPushFallbackStrategy(streamFallback)
        LogExtras.instance.setPushFallback(streamFallbackOption.value)
    }

    /**
     * Unlike setUserAudioMuted, this creates the stream entry when it is missing, and the report
     * is sent immediately, before any posted update runs.
     */
    fun setRemoteStreamAudio(roomId: String, uid: String?, pullAudio: Boolean) {

        runOnMainThread {
            getOrCreateRemoteStream(roomId, uid).pullAudio = pullAudio
        }
        streamMonitor?.reportError(roomId, pullAudio, uid ?: "")
    }

    /**
     * The warning is logged when preview is not disabled, and the engine release runs in both
     * cases.
     */
    override fun stopSoundEffect() {
        if (!ClassroomConfig.instance.businessConfig.rtcConfig.isPreviewDisabled) {
            RtcLogger.w("effect not enable!", null)
        }
        val audio: IOnerSDKProxy? = onerEngine
        audio?.apply {
            release()
        }
    }

    override fun stopLocalVideo() {
        if (this.channelJoined) {
            setLocalVideoEnabled(false)
        }
    }

    /**
     * Example: null or "" resolves to mainRoomId, while "r2" stays "r2". Callbacks without a
     * channel id therefore resolve to the main room.
     */
    fun resolveRoomId(rid: String?): String {
        val name: String
        if (rid.isNullOrEmpty()) {
            name = mainRoomId
        } else {
            name = rid
        }
        return name
    }

    /**
     * The first four values go to the engine unchanged, and only the policy is converted by
     * RoleConverter.
     */
    override fun setVideoProfile(width: Int, height: Int, degradationmode: Int, qualitymode: Int, qualityPolicy: QualityPolicy?) {
        onerEngine.setVideoConfig(
                width, height, degradationmode, qualitymode, RoleConverter.convertDegradationMode(qualityPolicy)
        )
    }

    override fun setStatusListener(listener: FieldDataListener) {
        statusListener = listener
    }

    open fun process(mode: MirrorMode?) {
        onerEngine.setRenderConfig(mode)
        EngineEventReporter.reportMirrorMode(mode)
    }

    /**
     * Logs the push fallback option that is current at call time, not the enable flag.
     */
    override fun enableSendDualStream(enable: Boolean) {
        onerEngine.enableSendDualStream(enable)
        EngineEventReporter.reportEnableSendDual(enable)
        LogExtras.instance.setPushFallback(streamFallbackOption.value)
    }

    /**
     * Does nothing unless joined. The mirror is closed and capture disabled only when local video
     * was muted; then the joined flag is cleared.
     */
    override fun leaveChannel() {

        if (this.channelJoined) {
            if (this.localVideoMuted) {
                process(MirrorMode.CLOSE_MIRROR_MODE)
                this.setLocalVideoEnabled(false)
            }
            EngineEventReporter.reportStopLocalPreview()
            this.channelJoined = false
        }
    }

    /**
     * A null room id does nothing. The local pull flag receives !enabled and changes only for
     * users already tracked.
     */
    override fun setRemoteVideoEnabled(rid: String?, uid: String?, enabled: Boolean) {
        if (rid != null) {
            onerEngine.setKeyValueBool(rid, uid, enabled)
            val userStream: UserStream? = this.remoteStreamMap[rid]?.get(uid)
            if (userStream != null) {
                setRemoteVideoMuted(rid, uid, !enabled)
            }
            EngineEventReporter.reportMuteRemoteVideo(rid, uid, enabled)
        }
    }

    override fun setRemoteAudioEnabled(rid: String?, enabled: Boolean) {
        if (rid != null) {
            onerEngine.setFlag(rid, enabled)
            setRoomRemoteAudio(rid, !enabled)
            EngineEventReporter.reportMuteAllAudio(rid, enabled)
        }
    }

    /**
     * Returns false when the room id is null or when the engine returns non-zero. The report is
     * sent before the engine call.
     */
    override fun setRemoteViewMode(rid: String?, uid: String?, mode: Int): Boolean {
        var result: Boolean = false
        rid?.apply {
            EngineEventReporter.reportRemoteVideoStreamType(rid, uid, mode)
            result = onerEngine.setKeyValueInt(rid, uid, mode) == 0
        }
        return result

    }

    override fun setLowStreamResolution(streamLowWidth: Int, streamLowHeight: Int, streamLowBitrate: Int, streamLowFrameRate: Int) {
        onerEngine.setVideoLowStreamResolution(streamLowWidth, streamLowHeight, streamLowBitrate, streamLowFrameRate)
        EngineEventReporter.reportLowResolutionParams(
                ResolutionParams(streamLowWidth, streamLowHeight, streamLowBitrate, streamLowFrameRate)
        )
    }

    /**
     * A null role is ignored; otherwise the API role is converted and routed through the cached
     * setter.
     */
    override fun setClientRole(rid: String?, role: ClientRole?) {
        role?.apply {
            setRemoteStreamType(rid, RoleConverter.convertClientRole(role))
        }
    }

    /**
     * Example: the first BROADCASTER request that succeeds is cached and reported. A repeat of the
     * same request returns before the engine call and before the report. A failed request is
     * reported but not cached, so it will be retried.
     */
    fun setRemoteStreamType(rid: String?, streamMode: OnerClientRole) {
        rid?.apply {
            // apply is inline, so this return exits setRemoteStreamType itself.
            if (streamTypeMap[rid] == streamMode) return
            val result = onerEngine.setSourceConfig(rid, streamMode)
            if (result == 0) {
                // The label is needed because, inside apply, this refers to the room id string.
                this@OnerRtcEngineBase.streamTypeMap[rid] = streamMode
                mOnerEngineCallBack.onTrackSelected(rid, streamMode.ordinal)
            }
            EngineEventReporter.reportClientRole(rid, streamMode.name)
        }
    }

    /**
     * The track index comes from the callback for this uid, and the canvas carries the channel id,
     * so the view is bound to that channel.
     */
    fun setRemoteViewInChannel(onerEngine: IOnerSDKProxy, channelId: String, textureView: TextureView, uid: String?) {
        onerEngine.bindMediaSource(channelId, VideoCanvas(textureView, mOnerEngineCallBack.getTrackIndex(uid), channelId, uid))
        EngineEventReporter.reportStartPlayUser(uid)

    }

    /**
     * Binds against mainRoomId with a null channel in the canvas; onFirstRemoteVideoDecoded uses
     * it for remote users of the main room.
     */
    fun setLocalViewForEngine(onerEngine: IOnerSDKProxy, textureView: TextureView, streamId: String?) {
        onerEngine.setMediaOptions(mainRoomId, VideoCanvas(textureView, mOnerEngineCallBack.getTrackIndex(streamId), null, streamId))
        EngineEventReporter.reportStartPlayUser(streamId)
    }

    /**
     * Creates the room map and then the user entry on first access. A new UserStream starts with
     * both pull flags false.
     */
    fun getOrCreateRemoteStream(rid: String, uid: String?): UserStream {

        var userStream = remoteStreamMap[rid]
        if (userStream == null) {
            userStream = HashMap()
            remoteStreamMap[rid] = userStream
        }
        var stream = userStream[uid]
        stream = stream ?: UserStream(uid ?: "", false, false)
        userStream[uid ?: ""] = stream
        return stream
    }

    /**
     * Runs inline on the main thread and posts otherwise, so off-main callers cannot assume the
     * work is done when this returns.
     */
    fun runOnMainThread(function: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function()
        } else {
            this.mainHandler.post(function)
        }

    }

    /**
     * When the network is unavailable, it marks the engine disconnected, notifies the listener and
     * returns without registering anything. Otherwise it passes the monitor's delay to the engine
     * and lets later connectivity events toggle connected.
     */
    fun startConnectionMonitor(context: Context) {
        val connectionMonitor = NetworkMonitor()
        if (!connectionMonitor.isAvailable(context)) {
            connected = false
            engineListener?.apply {
                onEnabledChanged(false)
            }
            return
        }
        val delay = connectionMonitor.getDelay()
        onerEngine.setSeekPosition(delay)
        connectionMonitor.setListener(object : NetworkListener {
            override fun onConnected(networkType: Long) {

                connected = true
                engineListener?.apply {
                    onEnabledChanged(true)
                }
            }

            override fun onDisconnected() {

                connected = false
                engineListener?.apply {
                    onEnabledChanged(false)
                }
            }
        })
    }

    override fun playAudioEffect(effect: Int) {
        // The warning is logged when preview is not disabled, and the rest runs regardless.
        if (!ClassroomConfig.instance.businessConfig.rtcConfig.isPreviewDisabled) {
            RtcLogger.w("effect not enable!", null)
        }
        val audio: IOnerSDKProxy? = onerEngine
        audio?.apply {
            logLevel = effect
        }
        EngineEventReporter.reportVideoEffectHandDetect(effect)
    }

    override fun setRemoteUserPriority(uid: String, priority: RemoteUserPriority) {
        onerEngine.setEventListener(uid, priority)
        EngineEventReporter.reportRemoteUserPriority(uid, priority)
    }

    /**
     * The emptiness checks run on the calling thread. The posted block looks the room up again
     * because the map may have changed before it runs, and only existing users are updated.
     */
    fun setRoomRemoteAudio(rid: String, pullAudio: Boolean) {
        if (!remoteStreamMap.isNullOrEmpty()) {
            val userMap = remoteStreamMap[rid]
            if (!userMap.isNullOrEmpty()) {
                runOnMainThread {
                    remoteStreamMap[rid]?.apply {
                        for (item in this) {
                            item.value.pullAudio = pullAudio
                        }
                    }
                }
            }
        }
    }

    fun setRoomRemoteVideo(rid: String, pullVideo: Boolean) {
        if (!remoteStreamMap.isNullOrEmpty()) {
            val userMap = remoteStreamMap[rid]
            if (!userMap.isNullOrEmpty()) {
                runOnMainThread {
                    remoteStreamMap[rid]?.apply {
                        for (item in this) {
                            item.value.pullVideo = pullVideo
                        }
                    }
                }
            }
        }
    }

    override fun enableRecvDualStream(enable: Boolean) {
        onerEngine.enableRecvDualStream(enable)
        EngineEventReporter.reportEnableRecieveDual(enable)
        LogExtras.instance.setPullFallback(subscribeFallbackOption.value)

    }

    /**
     * An inner class, so it reads and writes the outer engine's state directly. Most channel ids
     * go through resolveRoomId before reaching the callback or the listener.
     */
    inner class EngineEventHandler : RtcEventHandler() {

        /**
         * This callback has no channel id, so the main room is assumed. The render view is always
         * created through a post, even on the main thread, and the pull flag is set after the
         * listener is told.
         */
        override fun onFirstRemoteVideoDecoded(uid: String?, width: Int, height: Int, elapsed: Int) {
            if (mOnerEngineCallBack.needRenderView(uid)) {
                mainHandler.post {
                    val view = onerEngine.createRenderView(context)
                    setLocalViewForEngine(onerEngine, view!!, uid)
                    mOnerEngineCallBack.onRemoteViewCreated(mainRoomId, uid, view, elapsed)
                }
            }
            runOnMainThread {
                statusListener?.onUserVideoAvailable(resolveRoomId(null), uid ?: "")
                statusListener?.onFirstRemoteVideoFrame(resolveRoomId(null), uid, width, height, invalidValue)
                setRemoteVideoMuted(resolveRoomId(null), uid, true)
            }
            callStats.onFirstRemoteVideoFrame()
        }

        override fun onRemoteAudioStateChanged(channelId: String?, uid: String?, state: Int, reason: Int) {
            runOnMainThread {
                statusListener?.onAudioStateChanged(resolveRoomId(channelId), state, reason)
            }
        }

        override fun onConnectionInterrupted() {
            mOnerEngineCallBack.onConnectionInterrupted()
        }

        /**
         * channelJoined is set for any channel, but the connection monitor starts only for the
         * main room and only when preview is disabled.
         */
        override fun onJoinChannelSuccess(channelId: String?, uid: String?, elapsed: Int) {
            val roomId = resolveRoomId(channelId)
            channelJoined = true
            mOnerEngineCallBack.onJoinChannelSuccess(roomId, uid, elapsed)
            callStats.reportJoinSuccess(channelId, 0)
            if (ClassroomConfig.instance.businessConfig.rtcConfig.isPreviewDisabled && mainRoomId == roomId) {
                startConnectionMonitor(context)
            }
        }

        override fun onRejoinChannelSuccess(channelId: String?, uid: String?, elapsed: Int) {
            mOnerEngineCallBack.onRejoinChannelSuccess(resolveRoomId(channelId), uid, elapsed)
        }

        override fun onRemoteVideoStateChanged(channelId: String?, uid: String?, state: Int, reason: Int, elapsed: Int) {
            mOnerEngineCallBack.onRemoteVideoStateChanged(resolveRoomId(channelId), uid, state, reason, elapsed)
        }

        override fun onUserJoined(channelId: String?, uid: String?, elapsed: Int) {
            mOnerEngineCallBack.onUserJoined(resolveRoomId(channelId), uid, elapsed)
            runOnMainThread {
                statusListener?.onUserJoined(resolveRoomId(channelId), uid ?: "")
            }
        }

        /**
         * When this block runs on the main thread, the nested runOnMainThread calls run inline.
         * The flags are therefore reset first, which may create an entry, and the entry is then
         * removed.
         */
        override fun onUserOffline(channelId: String?, uid: String?, reason: Int) {
            mOnerEngineCallBack.onUserOffline(resolveRoomId(channelId), uid, reason)
            runOnMainThread {
                setRemoteVideoMuted(resolveRoomId(channelId), uid, false)
                setRemoteStreamAudio(resolveRoomId(channelId), uid, false)
                remoteStreamMap[resolveRoomId(channelId)]?.remove(uid)
                streamMonitor?.reportUserLeave(resolveRoomId(channelId), uid ?: "")
            }
        }

        override fun onChannelWarning(channelId: String?, uid: String?, code: Int) {
            mOnerEngineCallBack.onWarning(code)
        }

        override fun onConnectionLost() {
            mOnerEngineCallBack.onConnectionLost()
        }

        /**
         * Same flow as the main-room variant, but the view is bound to the resolved channel
         * through setRemoteViewInChannel.
         */
        override fun onChannelFirstRemoteVideoDecoded(channelId: String?, uid: String?, width: Int, height: Int, elapsed: Int) {
            val roomId = resolveRoomId(channelId)
            if (mOnerEngineCallBack.needRenderView(uid)) {
                mainHandler.post {
                    val view = onerEngine.createRenderView(context)
                    setRemoteViewInChannel(onerEngine, roomId, view!!, uid)
                    mOnerEngineCallBack.onRemoteViewCreated(roomId, uid, view, elapsed)
                }
            }
            runOnMainThread {
                statusListener?.onUserVideoAvailable(roomId, uid ?: "")
                statusListener?.onFirstRemoteVideoFrame(roomId, uid, width, height, invalidValue)
                setRemoteVideoMuted(roomId, uid, true)
            }
        }

        /**
         * A null uid skips the callback but still updates the cache. Example: uid equal to userId
         * stores txQuality as uplink, while uid "u2" stores rxQuality as downlink.
         */
        override fun onNetworkQuality(channelId: String?, uid: String?, txQuality: Int, rxQuality: Int) {
            if (uid != null) {
                mOnerEngineCallBack.onNetworkQuality(resolveRoomId(channelId), uid, txQuality, rxQuality)
            }
            // the local user's entry carries the uplink quality, the others the downlink quality
            if (TextUtils.equals(uid, userId)) {
                NetworkQualityCache.setUplinkQuality(txQuality)
            } else {
                NetworkQualityCache.setDownlinkQuality(rxQuality)
            }
        }

        /**
         * The error code sent to the callback is fixed per handler: 0 here, 1 for channel fatal
         * errors, 2 for device errors. Channel errors pass the engine's own code.
         */
        override fun onFatalError() {
            mOnerEngineCallBack.onError(0)
        }

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            callStats.onFirstLocalVideoFrame()
            runOnMainThread {
                statusListener?.onFirstLocalVideoFrame()
            }
        }

        override fun onLocalVideoStateChanged(state: Int, error: Int) {
            mOnerEngineCallBack.onLocalVideoStateChanged(state, error)
        }

        override fun onChannelRejoining(channelId: String?, uid: String?) {
            callStats.onRejoin()
        }

        override fun onUserMuteVideo(channelId: String?, uid: String?, muted: Boolean) {
            mOnerEngineCallBack.onUserVideoEnabled(resolveRoomId(channelId), uid, !muted)
        }

        override fun onChannelError(channelId: String?, uid: String?, code: Int) {
            mOnerEngineCallBack.onError(code)
        }

        override fun onConnectionStateChanged(state: Int) {
            mOnerEngineCallBack.onConnectionStateChanged(state)
            runOnMainThread {
                statusListener?.onConnectionStateChanged()
            }
            callStats.onConnectionStateChanged()
        }

        override fun onDeviceError() {
            mOnerEngineCallBack.onError(2)
        }

        override fun onRemoteStreamStats(channelId: String?, uid: String?, stats: RtcEventHandler.RemoteStreamStats?) {
            mOnerEngineCallBack.onStreamStats(resolveRoomId(channelId), stats)
        }

        override fun onChannelStreamStats(channelId: String?, stats: RtcEventHandler.RemoteStreamStats?) {
            runOnMainThread {
                statusListener?.onStreamStats(resolveRoomId(channelId), stats)
            }
        }

        override fun onAudioVolumeIndication(speakers: Array<RtcEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            mOnerEngineCallBack.onAudioVolumeIndication(speakers, totalVolume)
        }

        override fun onFirstRemoteAudioFrame(channelId: String?, uid: String?, elapsed: Int) {
            // Reported before the callback and before the main-thread updates that mark audio as
            // pulled.
            EventMonitor.report("first_audio_frame", elapsed)
            mOnerEngineCallBack.onFirstRemoteAudioFrame(resolveRoomId(channelId), uid, elapsed)
            runOnMainThread {
                statusListener?.onUserAudioAvailable(resolveRoomId(channelId), uid ?: "")
                setRemoteStreamAudio(resolveRoomId(channelId), uid, true)
            }
        }

        override fun onChannelFatalError(channelId: String?, uid: String?) {
            mOnerEngineCallBack.onError(1)
        }

        /**
         * A null report is ignored. Any exception from the stats update or the quality report is
         * swallowed, so it never propagates out of the engine callback.
         */
        override fun onQualityReport(channelId: String?, json: JSONObject?) {
            json ?: return
            try {
                LogExtras.updateStats(json)
                RtcQualityReporter.report(channelId ?: "", json)
            } catch (e: Exception) {
            }
        }

        override fun onUserMuteAudio(channelId: String?, uid: String?, muted: Boolean) {
            mOnerEngineCallBack.onUserAudioMuted(resolveRoomId(channelId), uid, muted)
        }

        override fun onChannelStats(channelId: String?, stats: RtcEventHandler.ChannelStats?) {
            mOnerEngineCallBack.onChannelStats(resolveRoomId(channelId), stats)
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            mOnerEngineCallBack.onLocalAudioStateChanged(state, error)
        }

        override fun onRemoteVideoStats(channelId: String?, stats: RtcEventHandler.RemoteVideoStats?) {
            mOnerEngineCallBack.onRemoteVideoStats(resolveRoomId(channelId), stats)
        }

        override fun onLocalVideoStats(stats: RtcEventHandler.LocalVideoStats?) {
            mOnerEngineCallBack.onLocalVideoStats(stats)
        }

        override fun onLocalAudioStats(stats: RtcEventHandler.LocalAudioStats?) {
            mOnerEngineCallBack.onLocalAudioStats(stats)
        }

        /**
         * Null stats are dropped instead of being passed on to the callback.
         */
        override fun onRtcStats(stats: RtcEventHandler.RtcStats?) {
            if (stats != null) {
                mOnerEngineCallBack.onRtcStats(stats)
            }
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            mOnerEngineCallBack.onAudioMixingStateChanged(state, reason)
        }
    }

}
