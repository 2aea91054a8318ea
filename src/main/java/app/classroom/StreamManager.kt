/*
 * Keeps the stream lists that the state machine expects for each room and the teacher, and tells
 * RtcController per user whether to switch audio and video streams on or off. Expected streams
 * come in through addUserStream and updateTeacherStream, which run on the main thread only while
 * the feature is enabled. syncRoomStreams compares these entries with the streams the controller
 * reports and pushes the results. Error and leave callbacks look up the user in the same maps.
 * streamLiveData republishes the per-room maps, with the teacher map under an extra key, for
 * observers.
 */
package app.classroom

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.classroom.logging.ApertureReporter
import app.media.model.UserStats
import app.rtc.engine.FieldDataListener
import app.rtc.engine.RtcController
import app.rtc.engine.StreamConfig2
import app.rtc.engine.UserStream
import app.rtc.oner.TeacherStreamController
import app.screenshot.PrefsHolder
import classroom.config.ClassroomConfig
import oner.sdk.RtcEventHandler
import javax.inject.Inject

internal class StreamManager @Inject constructor(
        private var rtcManager: RtcController
) : TeacherStreamController, FieldDataListener {
    // use for update stream
    private var teacherStream: UserStream? = null
    /**
     * These flags are ORed into the values syncRoomStreams sends. While they are false, a pulled
     * stream gets false and a non-pulled stream gets true.
     */
    private var validAudioEnabled = false
    private var validVideoEnabled = false

    /**
     * Maps room id to a map of uid to the expected stream. It is filled lazily through
     * getUserStreams, which also inserts empty maps on plain lookups.
     */
    private val roomUserStreams = HashMap<String, HashMap<String, UserStream>>()
    private val teacherStreams = HashMap<String, UserStream>()
    private val userStreams = HashMap<String, UserStream>()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Debuggable builds let a stored preference override the settings default, and setEnable
     * writes that preference. Release builds read only the settings value.
     */
    private var enabled = ClassroomConfig.get().appInfo.isDebuggable.let {
        if (it) {
            PrefsHolder.INSTANCE.getPrefs(ClassroomConfig.get().context)
                    .getBoolean("rtc_valid_stream_enable", ClassroomConfig.get().settings.rtcSettings.validStreamEnable)
        } else {
            ClassroomConfig.get().settings.rtcSettings.validStreamEnable
        }
    }

    /**
     * Holds room id to uid maps. The same HashMap instance is cleared and refilled on each refresh
     * after the first.
     */
    private val streamLiveData = MutableLiveData<HashMap<String, HashMap<String, UserStream>>>()


    /**
     * refreshStreamLiveData calls LiveData.setValue, which must run on the main thread, so this
     * class has to be constructed there.
     */
    init {
        rtcManager.setFieldDataListener(this)
        refreshStreamLiveData()
    }

    override fun onConnected() = Unit

    override fun onDisconnected() = Unit

    /**
     * The lookup order is the current teacher stream if the uid matches, then userStreams, then
     * teacherStreams, then the room's own map. The last step creates an empty room map if none
     * exists. Video gets true when no stream is known or the stream is not pulled.
     */
    override fun onRoomError(roomId: String, id: String?) {
        if (enabled && id != null) {
            val userStream = if (id == teacherStream?.uid) {
                teacherStream
            } else {
                null
            } ?: userStreams[id] ?: teacherStreams[id] ?: getUserStreams(roomId)[id]
            rtcManager.updateVideoStream(roomId, id, userStream == null || !userStream.isPullVideo)
        }
    }


    /**
     * Same lookup as onRoomError, but it updates the audio stream instead of the video stream.
     */
    override fun onUserError(roomId: String, id: String?) {
        if (enabled && id != null) {
            val userStream = if (id == teacherStream?.uid) {
                teacherStream
            } else {
                null
            } ?: userStreams[id] ?: teacherStreams[id] ?: getUserStreams(roomId)[id]
            rtcManager.updateAudioStream(roomId, id, userStream == null || !userStream.isPullAudio)
        }
    }


    override fun onUserOffline(roomId: String, offlineId: Int, activeId: Int) {
        FieldDataListener.DefaultImpls.onUserOffline(this, roomId, offlineId, activeId)
    }


    override fun onStreamStatus(roomId: String, id: String?, audioStatus: Int, vidStatus: Int, highStatus: Int) {
        FieldDataListener.DefaultImpls.onStreamStatus(this, roomId, id, audioStatus, vidStatus, highStatus)
    }

    override fun onStreamStats(roomId: String, stats: UserStats?) = FieldDataListener.DefaultImpls.onStreamStats(this, roomId, stats)

    /**
     * Forwards the four stats to StreamConfig2 when there are any. A null stats object is ignored.
     */
    fun onLogExtraUpdated(roomId: String, rtcStats: RtcEventHandler.RtcStats2?) {
        if (rtcStats != null) StreamConfig2.updateRtcStats(
                rtcStats.lastmileDelay,
                rtcStats.cpuTotalUsage,
                rtcStats.txPacketLossRate,
                rtcStats.rxPacketLossRate

        )
    }

    /**
     * Only the local user's join updates network quality, and rxQuality is passed before
     * txQuality.
     */
    override fun onUserJoined(uid: String, txQuality: Int, rxQuality: Int) {
        if (uid == ClassroomConfig.get().accountInfo.uidProvider.invoke()) {
            StreamConfig2.updateNetworkQuality(rxQuality, txQuality)
        }
    }

    /**
     * Applies the same lookup and rule as the error callbacks, updating audio first and then
     * video.
     */
    override fun onUserLeft(roomId: String, id: String?) {
        if (enabled && id != null) {
            val userStream = if (id == teacherStream?.uid) {
                teacherStream
            } else {
                null
            } ?: userStreams[id] ?: teacherStreams[id] ?: getUserStreams(roomId)[id]
            rtcManager.updateAudioStream(roomId, id, userStream == null || !userStream.isPullAudio)
            rtcManager.updateVideoStream(roomId, id, userStream == null || !userStream.isPullVideo)
        }
    }


    fun getRtcManager(): RtcController {
        return rtcManager;
    }

    /**
     * Copies every room map, and the teacher map when it is not empty, into the published map.
     * Re-assigning value on the existing instance still notifies observers.
     */
    private fun refreshStreamLiveData() {
        if (streamLiveData.value == null) {
            val value = HashMap<String, HashMap<String, UserStream>>()
            value.putAll(roomUserStreams)
            if (teacherStreams.isNotEmpty()) {
                value[""] = teacherStreams
            }
            streamLiveData.value = value
        } else {
            streamLiveData.value = streamLiveData.value?.also {
                it.clear()
                it.putAll(roomUserStreams)
                if (teacherStreams.isNotEmpty()) {
                    it[""] = teacherStreams
                }
            }
        }
    }

    /**
     * The preference is written only when the value changes and the build is debuggable. The
     * in-memory flag is set in every case.
     */
    override fun setEnable(enabled: Boolean) {
        if (this.enabled != enabled) {
            if (ClassroomConfig.get().appInfo.isDebuggable) {
                PrefsHolder.INSTANCE.getPrefs(ClassroomConfig.get().context)
                        .edit().putBoolean("rtc_valid_stream_enable", enabled).apply()
            }
        }
        this.enabled = enabled
    }

    override fun isEnabled() = enabled

    /**
     * While disabled, runOnMainThread drops the action, so the stream is not recorded at all.
     * Otherwise it is stored, synced with the controller and published.
     */
    override fun addUserStream(userStream: UserStream, roomId: String) {
        runOnMainThread {
            getUserStreams(roomId)[userStream.uid] = userStream
            ApertureReporter.instance.info("addUserStream : $roomUserStreams")
            syncRoomStreams(roomId)
            refreshStreamLiveData()
        }
    }

    /**
     * Stores the teacher stream in three places: the current-teacher field, the room map and
     * teacherStreams. Each push sends the negation of its pull flag.
     */
    override fun updateTeacherStream(teacherStream: UserStream, roomId: String) {
        runOnMainThread {
            this.teacherStream = teacherStream
            ApertureReporter.instance.info("updateTeacherStream : $teacherStream")
            getUserStreams(roomId)[teacherStream.uid] = teacherStream
            rtcManager.updateAudioStream(roomId, teacherStream.uid, !teacherStream.isPullAudio)
            rtcManager.updateVideoStream(roomId, teacherStream.uid, !teacherStream.isPullVideo)
            teacherStreams[teacherStream.uid] = teacherStream
        }
    }

    /**
     * Get-or-create. A missing room gets a new empty map, which is stored before it is returned,
     * so writes to the result persist.
     */
    fun getUserStreams(rid: String): HashMap<String, UserStream> {
        return roomUserStreams[rid] ?: HashMap<String, UserStream>().apply {
            roomUserStreams[rid] = this
        }
    }

    /**
     * The first pass walks the streams the controller reports for the room. Each one is matched
     * with an expected stream and logged. With no match, both audio and video get true; with a
     * match, the pull and valid flags decide.
     */
    fun syncRoomStreams(rid: String) {
        rtcManager.getUserStreams(rid)?.let {
            for (entry in it.entries) {
                val userStream = userStreams[entry.key]
                        ?: teacherStreams[entry.key]
                        ?: getUserStreams(rid)[entry.key]
                reportStreamState(userStream, entry.value)
                if (userStream == null) {
                    rtcManager.updateAudioStream(rid, entry.key, true)
                    rtcManager.updateVideoStream(rid, entry.key, true)
                } else {
                    // Example: with isPullAudio true and validAudioEnabled false, audio gets
                    // false. With isPullAudio false, audio gets true.
                    val audioEnabled = !userStream.isPullAudio || validAudioEnabled
                    val videoEnabled = !userStream.isPullVideo || validVideoEnabled
                    rtcManager.updateAudioStream(rid, entry.key, audioEnabled)
                    rtcManager.updateVideoStream(rid, entry.key, videoEnabled)
                }
            }
        }
        // The second pass covers expected streams in the room map. Entries found in userStreams or
        // teacherStreams are pushed directly. Other entries are logged against the controller's
        // stream and are pushed only when the controller reports none for that uid.
        getUserStreams(rid).values.forEach { userStream ->
            val realUserStream = userStreams[userStream.uid] ?: teacherStreams[userStream.uid]
            if (realUserStream != null) {
                val audioEnabled = !realUserStream.isPullAudio || validAudioEnabled
                val videoEnabled = !realUserStream.isPullVideo || validVideoEnabled
                rtcManager.updateAudioStream(rid, userStream.uid, audioEnabled)
                rtcManager.updateVideoStream(rid, userStream.uid, videoEnabled)
            } else {
                val rtcStream = rtcManager.getUserStreams(rid)?.get(userStream.uid)
                reportStreamState(userStream, rtcStream)
                if (rtcStream == null) {
                    val audioEnabled = !userStream.isPullAudio || validAudioEnabled
                    val videoEnabled = !userStream.isPullVideo || validVideoEnabled
                    rtcManager.updateAudioStream(rid, userStream.uid, audioEnabled)
                    rtcManager.updateVideoStream(rid, userStream.uid, videoEnabled)
                }
            }
        }
    }

    private fun reportStreamState(fsmStream: UserStream?, rtcStream: UserStream?) {
        ApertureReporter.instance.info(
                "valid_manager_check_user_state", bundleOf(
                "fsm_user" to "$fsmStream",
                "rtc_user" to "$rtcStream"
        )
        )
    }

    /**
     * While disabled, the action is discarded and not queued. On the main thread it runs inline;
     * from any other thread it is posted to the main looper.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (!enabled) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
        } else {
            mainHandler.post(PostedAction(action))
        }
    }

    /**
     * Wraps the lambda so it can be posted to the Handler as a Runnable.
     */
    private class PostedAction(private val action: () -> Unit) : Runnable {
        override fun run() {
            action.invoke()
        }
    }
}
