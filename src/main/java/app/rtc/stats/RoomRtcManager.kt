package app.rtc.stats

import android.os.Handler
import android.os.Looper
import android.view.TextureView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.classroom.StreamManager
import app.classroom.equipment.UserListRepository
import app.heartbeat.RoomDataReporter
import app.rtc.engine.FieldDataListener
import app.rtc.engine.QualityPolicy
import app.rtc.engine.RoomUserView
import app.rtc.engine.RtcController
import app.rtc.engine.StreamConfig2
import app.rtc.engine.StreamListener
import app.rtc.engine.UserStream
import app.rtc.engine.state.ConnectionState
import app.room.manager.ResultSink
import classroom.config.ClassroomConfig
import edu.drariza.common.ClientType
import edu.drariza.common.RtcConfRule
import edu.drariza.common.RtcConfig
import edu.drariza.common.RtcEquipment
import edu.drariza.room.RoomDataEventType
import io.reactivex.Completable
import oner.sdk.RtcEventHandler
import oner.sdk.model.ClientRole
import oner.sdk.model.VideoCanvas2
import room.model.LiveRoomInfo
import room.model.RoomInfoProvider
import rtc.engine.bridge.WrappedEngine

/**
 * The classroom's RTC manager (one per classroom component): joins the room's RTC channel when the room is entered
 * (the enter answer's RtcConfig and equipment rules), leaves it when the room is left, and keeps what the pages read:
 * the users whose streams came, their roles, a view per user with its texture, volume and quality, the connection
 * state. The engine is the one the classroom config's RTC section makes (the SDK found by ProxyLoader).
 *
 * The stream manager (FieldDataListener) decides which streams are pulled: when a user's video and audio come, it
 * hears them (onRoomError: video, onUserError: audio, as it reads them) and answers through [updateVideoStream] and
 * [updateAudioStream], whose flag is "mute" (true: do not pull). A user's video that is pulled gets a render view.
 * The client type and the user info manager are taken as the generated factory (ClientConfigProvider) hands them;
 * nothing here reads them yet: this user joins as an audience and publishes only when asked (startPublishing).
 */
class RoomRtcManager(
    private val roomId: String,
    private val clientType: ClientType,
    private val userInfoManager: UserListRepository,
    private val roomDataReporter: RoomDataReporter
) : StatsListener, ResultSink {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val userRoles = MutableLiveData<Map<String, ClientRole>>(emptyMap())
    private val connectionState = MutableLiveData<kotlin.Pair<ConnectionState, Int>>()
    private val equipmentRules = MutableLiveData<Map<RtcEquipment, RtcConfRule>>(emptyMap())
    private val userIds = MutableLiveData<Set<String>>(emptySet())

    /** The streams that came, by RTC room id then user id. */
    private val roomStreams = HashMap<String, HashMap<String, UserStream>>()
    private val userViews = HashMap<String, RoomUserView>()
    private val videoMuted = HashMap<String, Boolean>()
    private val audioMuted = HashMap<String, Boolean>()

    private var engine: WrappedEngine? = null
    private var rtcConfig: RtcConfig? = null
    private var channelId: String? = null
    private var publishing = false
    private var audioEnabled = true
    private var videoEnabled = true

    /** The stream manager and the link-mic reporter both listen: each set adds one, null lets all go. */
    private val fieldDataListeners = ArrayList<FieldDataListener>()
    private var callback: RtcController.Callback? = null
    private var streamListener: StreamListener? = null

    /** What the engine reports: the join, a user's stream, the leave. Runs on the main thread. */
    private val engineHandler = object : RtcEventHandler() {
        override fun onLiveStreamState(channel: String?, uid: String?, elapsed: Int) {
            mainHandler.post { onJoined(channel ?: channelId ?: roomId) }
        }

        override fun onLocalVideoFrame(channel: String?, uid: String?, width: Int, height: Int, rotation: Int) {
            if (uid == null) return
            mainHandler.post { onUserStream(channel ?: channelId ?: roomId, uid) }
        }

        override fun onLeaveChannel(channel: String?, uid: String?) {
            mainHandler.post { onLeft() }
        }

        // The statistics go into the users' views (their quality info).
        override fun onRemoteVideoStats(uid: String?, stats: RtcEventHandler.RemoteVideoStats2?) {
            if (uid != null && stats != null) mainHandler.post { StatsNotifierKt.notifyRemoteVideoStatsChanged(getUserView(uid), uid, stats) }
        }

        override fun onRemoteAudioStats(uid: String?, stats: RtcEventHandler.RemoteAudioStats2?) {
            if (uid != null && stats != null) mainHandler.post { StatsNotifierKt.notifyRemoteAudioStatsChanged(getUserView(uid), uid, stats) }
        }

        override fun onLocalVideoStats(stats: RtcEventHandler.LocalVideoStats2?) {
            if (stats != null) mainHandler.post {
                StatsNotifierKt.notifyLocalVideoStatsChanged(getUserView(selfUid()), selfUid(), stats, StreamConfig2.width, StreamConfig2.height)
            }
        }

        override fun onLocalAudioStats(stats: RtcEventHandler.LocalAudioStats2?) {
            if (stats != null) mainHandler.post { StatsNotifierKt.notifyLocalAudioStatsChanged(getUserView(selfUid()), selfUid(), stats) }
        }

        // The room's statistics go to the stream manager, which keeps them for the room data report.
        override fun onRtcStatsWithUid(uid: String?, stats: RtcEventHandler.RtcStats2?) {
            mainHandler.post { fieldDataListeners.filterIsInstance<StreamManager>().forEach { it.onLogExtraUpdated(channelId ?: roomId, stats) } }
        }
    }

    /** The room is entered: the enter answer's RTC channel is joined (as an audience until publishing). */
    override fun handleResult(result: RoomInfoProvider) {
        val info = result as? LiveRoomInfo ?: return
        onMain {
            equipmentRules.value = info.rtcConfRules.filter { it.rtc_equip != null }.associateBy { it.rtc_equip }
            join(info.rtcConfig)
        }
    }

    /** The room is left: the channel too. */
    override fun complete(): Completable = Completable.fromAction { onMain { leave() } }

    /** The state is kept on the main thread (its live data are set there): calls from elsewhere are posted. */
    private fun onMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    private fun join(config: RtcConfig) {
        rtcConfig = config
        val channel = config.rtc_room_id ?: roomId
        channelId = channel
        val engine = this.engine ?: createEngine(config).also { this.engine = it }
        connectionState.value = kotlin.Pair(ConnectionState.Init, 0)
        val proxy = engine.engine
        proxy.setSourceConfig(channel, if (publishing) ClientRole.CLIENT_ROLE_BROADCASTER else ClientRole.CLIENT_ROLE_AUDIENCE_SILENT)
        proxy.setKeyValueString(config.rtc_uid ?: selfUid(), channel, config.rtc_token)
        proxy.joinChannel(channel, config.rtc_token)
    }

    /** The SDK keeps one engine per process (ProxyLoader): it is made once, and each room's manager binds its handler to it. */
    private fun createEngine(config: RtcConfig): WrappedEngine {
        val classroomConfig = ClassroomConfig.getInstance()
        val engine = synchronized(RoomRtcManager::class.java) {
            sharedEngine ?: classroomConfig.businessConfig.rtcConfig.renderOptions.create(
                classroomConfig.context, config.rtc_app_id ?: "", !classroomConfig.networkConfig.isDebug, false, false
            ).also { sharedEngine = it }
        }
        engine.proxyEngineHandler.bindListener(engineHandler)
        config.rtc_bid?.let { engine.engine.setBusinessId(it) }
        engine.engine.enableAudio()
        engine.engine.enableVideo()
        return engine
    }

    private fun leave() {
        val channel = channelId ?: return
        engine?.engine?.selectChannel(channel)
    }

    private fun onJoined(channel: String) {
        connectionState.value = kotlin.Pair(ConnectionState.StartSuccess, 0)
        roomDataReporter.onEvent(RoomDataEventType.RoomDataEventTypeEnterRoom)
        fieldDataListeners.toList().forEach { it.onConnected() }
        callback?.onComplete()
    }

    private fun onLeft() {
        connectionState.value = kotlin.Pair(ConnectionState.Init, 0)
        channelId = null
        fieldDataListeners.toList().forEach { it.onDisconnected() }
    }

    /** A user's stream came: the stream manager says whether it is pulled; a pulled video gets its view. */
    private fun onUserStream(channel: String, uid: String) {
        val streams = roomStreams.getOrPut(channel) { HashMap() }
        streams[uid] = UserStream(uid, true, true)
        userIds.value = (userIds.value ?: emptySet()) + uid
        userRoles.value = (userRoles.value ?: emptyMap()) + (uid to ClientRole.CLIENT_ROLE_BROADCASTER)
        fieldDataListeners.toList().forEach {
            it.onRoomError(channel, uid)
            it.onUserError(channel, uid)
        }
        showVideo(channel, uid)
    }

    private fun showVideo(channel: String, uid: String) {
        val stream = roomStreams[channel]?.get(uid) ?: return
        if (videoMuted[uid] == true || !stream.isPullVideo) return
        val view = getUserView(uid)
        if (view.textureViewLiveData2.value != null) return
        val proxy = engine?.engine ?: return
        val textureView: TextureView = proxy.createRenderView(ClassroomConfig.getInstance().context) ?: return
        proxy.bindMediaSource(channel, VideoCanvas2(textureView, 1, null, uid))
        view.postTextureView(textureView)
    }

    private fun selfUid(): String = ClassroomConfig.getInstance().accountInfo.uidProvider.invoke()

    override fun setVideoProfile(profile: Int) = Unit

    override fun setVideoResolution(width: Int, height: Int, frame: Int, bitrate: Int, policy: QualityPolicy?) {
        StreamConfig2.COMPANION.setSize(width, height)
        StreamConfig2.COMPANION.setFrameRate(frame.toFloat())
        StreamConfig2.COMPANION.setMaxBitrate(bitrate)
        engine?.engine?.setVideoConfig(width, height, bitrate, frame, null)
    }

    /** [pull] is the mute flag: true stops pulling the user's audio. */
    override fun updateAudioStream(roomId: String, uid: String, pull: Boolean) {
        audioMuted[uid] = pull
        engine?.engine?.setKeyValueBool(roomId, uid, pull)
        StatsNotifierKt.notifyRemoteAudioMuteChanged(getUserView(uid), uid, pull)
    }

    /** [pull] is the mute flag: true stops pulling the user's video (its view goes), false pulls it (a view comes). */
    override fun updateVideoStream(roomId: String, uid: String, pull: Boolean) {
        videoMuted[uid] = pull
        engine?.engine?.setPairOption(roomId, uid, pull)
        StatsNotifierKt.notifyRemoteVideoMuteChanged(getUserView(uid), uid, pull)
        if (pull) {
            userViews[uid]?.let { if (it.textureViewLiveData2.value != null) it.postTextureView(null) }
        } else {
            showVideo(roomId, uid)
        }
    }

    override fun setStreamListener(listener: StreamListener) {
        streamListener = listener
    }

    override fun setCallback(callback: RtcController.Callback?) {
        this.callback = callback
    }

    override fun setFieldDataListener(listener: FieldDataListener?) {
        if (listener == null) fieldDataListeners.clear() else if (listener !in fieldDataListeners) fieldDataListeners.add(listener)
    }

    override fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
        engine?.engine?.muteLocalAudioStream(!enabled)
        StatsNotifierKt.notifyLocalEnableAudioChanged(getUserView(selfUid()), enabled)
        streamListener?.onEnabledChanged(enabled)
    }

    override fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
        engine?.engine?.enableLocalVideo(enabled)
        StatsNotifierKt.notifyLocalEnableVideoChanged(getUserView(selfUid()), enabled)
        getUserView(selfUid()).setVideoEnabled(enabled)
    }

    /** type 0: audio, otherwise video. */
    override fun hasStream(roomId: String, uid: String, type: Int): Boolean {
        val stream = roomStreams[roomId]?.get(uid) ?: return false
        return if (type == 0) stream.isPullAudio && audioMuted[uid] != true else stream.isPullVideo && videoMuted[uid] != true
    }

    override fun getUserStreams(roomId: String): Map<String, UserStream>? = roomStreams[roomId]

    override fun release() {
        leave()
        engine?.proxyEngineHandler?.bindListener(null)
        engine = null
        clearStreams()
    }

    override fun startPublishing(roomId: String) {
        publishing = true
        engine?.engine?.setSourceConfig(roomId, ClientRole.CLIENT_ROLE_BROADCASTER)
        engine?.engine?.muteLocalAudioStream(!audioEnabled)
        engine?.engine?.muteLocalVideoStream(!videoEnabled)
        onMain { userRoles.value = (userRoles.value ?: emptyMap()) + (selfUid() to ClientRole.CLIENT_ROLE_BROADCASTER) }
    }

    override fun stopPublishing(roomId: String) {
        publishing = false
        engine?.engine?.setSourceConfig(roomId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT)
        onMain { userRoles.value = (userRoles.value ?: emptyMap()) + (selfUid() to ClientRole.CLIENT_ROLE_AUDIENCE_SILENT) }
    }

    override fun getUserView(uid: String): RoomUserView = userViews.getOrPut(uid) { RoomUserView(uid) }

    override fun clearStreams() {
        roomStreams.clear()
        userViews.values.forEach { if (it.textureViewLiveData2.value != null) it.postTextureView(null) }
        onMain { userIds.value = emptySet() }
    }

    override fun isPublishing(): Boolean = publishing

    override fun getUserRolesLiveData(): LiveData<Map<String, ClientRole>> = userRoles

    override fun getConnectionStateLiveData(): LiveData<kotlin.Pair<ConnectionState, Int>> = connectionState

    override fun getRtcEquipmentRulesLiveData(): LiveData<Map<RtcEquipment, RtcConfRule>> = equipmentRules

    override fun getUserIdsLiveData(): LiveData<Set<String>> = userIds

    override fun muteLocalVideoStream(mute: Boolean) {
        engine?.engine?.muteLocalVideoStream(mute)
        StatsNotifierKt.notifyLocalMuteVideoChanged(getUserView(selfUid()), mute)
    }

    companion object {
        private var sharedEngine: WrappedEngine? = null
    }

    override fun switchCamera() {
        engine?.engine?.switchCamera()
    }

    /** The local video stops going out while the camera takes a photo (the courseware camera); unmuting ends it. */
    override fun flushStats() {
        muteLocalVideoStream(true)
    }

    /** After the photo: the engine is given this user's publishing state again (role, microphone, camera). */
    override fun reset() {
        val proxy = engine?.engine ?: return
        val channel = channelId ?: return
        proxy.setSourceConfig(channel, if (publishing) ClientRole.CLIENT_ROLE_BROADCASTER else ClientRole.CLIENT_ROLE_AUDIENCE_SILENT)
        proxy.muteLocalAudioStream(!audioEnabled)
        proxy.muteLocalVideoStream(!videoEnabled)
        StatsNotifierKt.notifyLocalMuteVideoChanged(getUserView(selfUid()), !videoEnabled)
    }
}
