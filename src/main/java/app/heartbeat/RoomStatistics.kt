/*
 * Reports this user's classroom presence and device state to a server as room events and periodic
 * heartbeats. Events enter through onEvent or onHeartbeat and run on the main coroutine scope.
 * handleEvent uses the entered flag to decide whether to start, restart or stop the heartbeat and
 * whether to report. reportEvent snapshots the current upload, role and online fields plus the
 * drained video slices. uploadRoomData, run on the IO dispatcher, adds RTC listener output,
 * permissions, volume and stream metrics. The server's reply resets heartbeatInterval, and no
 * event other than enter-room is reported before entering.
 */
package app.heartbeat

import android.content.Context
import android.media.AudioManager
import android.os.Message
import app.listener.RoomListener
import app.permission.PermissionChecker2
import app.room.manager.RoomLogger
import app.rtc.engine.StreamConfig2
import app.rx.applySchedulers
import app.ntp.SntpClient
import app.selnemex.SourceTagWrapper
import classroom.config.ClassroomConfig
import com.edu.classroom.base.di.ClassroomScope
import com.edu.classroom.room.statistics.IUpdateRoomDataApi
import edu.drariza.common.ClientType
import edu.drariza.room.RTCStatus
import edu.drariza.room.RoomDataDeviceInfo
import edu.drariza.room.RoomDataEquipmentStatus
import edu.drariza.room.RoomDataEventType
import edu.drariza.room.RoomDataOnlineStatusType
import edu.drariza.room.RoomDataRoleType
import edu.drariza.room.RoomDataStatusType
import edu.drariza.room.RoomDataUploadRequest
import edu.drariza.room.RoomDataUploadType
import edu.drariza.room.VideoDuration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

@ClassroomScope
class RoomStatistics @Inject constructor(
    private val roomId: String,
    private val playStatusHandler: RoomListener,
    private val clientType: ClientType
) : Heartbeat(), RoomDataReporter, CoroutineScope by MainScope() {

    /**
     * Nullable app context; when it is null the volume lookup is skipped and the reported volume
     * stays -1.
     */
    private val context: Context?
    private val videoDurations = mutableListOf<UserStateSlice>()
    private var uploadType = RoomDataUploadType.RoomDataUploadTypeUnknown
    private var eventType = RoomDataEventType.RoomDataEventTypeUnknown
    private var roleType = RoomDataRoleType.RoomDataRoleTypeUnknown
    /**
     * Starts as foreground and changes only on the switch-background and switch-foreground events.
     */
    private var onlineStatus = RoomDataOnlineStatusType.RoomDataOnlineStatusTypeForeground
    /**
     * Stays 0 until the first upload attempt. Its previous value is sent as last_timestamp, and a
     * value of 0 is only accepted for the enter-room event.
     */
    private var lastUploadTime: Long = 0
    private val progressSubject = PublishSubject.create<Int>()
    /**
     * Slice still in progress; it is folded into videoDurations, or dropped, when the list is
     * drained.
     */
    private var curDuration: UserStateSlice? = null
    private val disposables = CompositeDisposable()
    // 已经上报进入房间事件
    private var entered = false

    /**
     * Each listener is asked to append its entries to one shared list at every upload. A listener
     * registered twice is called twice.
     */
    private val rtcStatus = mutableListOf<RtcStatusListener>()

    init {
        context = ClassroomConfig.instance.appContext
        // The interval is kept in milliseconds: 30 × 1000 = 30000.
        heartbeatInterval = DEFAULT_INTERVAL * 1000
        playStatusHandler.onExit(object : SourceTagWrapper() {

        })
        // Only the last progress value after 2 seconds without a new one reaches the log handler.
        progressSubject.debounce(2, TimeUnit.SECONDS).subscribe(ProgressChangeHandler)
    }

    override fun setListener(listener: RtcStatusListener?) {
        listener?.let {
            rtcStatus.add(listener)
        }
    }

    /**
     * Acts as a small state machine on entered, so each enter and leave is reported once.
     * Heartbeat and foreground/background events are reported only while inside the room.
     */
    suspend fun handleEvent(type: RoomDataEventType) {
        RoomLogger.instance.info("statistics >>> roomDataEventType current type: ${type.value} , current enterRoom value : $entered")
        when (type) {
            RoomDataEventType.RoomDataEventTypeHeartbeat,
            RoomDataEventType.RoomDataEventTypeSwitchBackground,
            RoomDataEventType.RoomDataEventTypeSwitchForeground -> {
                // The online status is updated even before entering, so the first report after
                // entering carries the latest state.
                if (type == RoomDataEventType.RoomDataEventTypeSwitchBackground) {
                    onlineStatus = RoomDataOnlineStatusType.RoomDataOnlineStatusTypeBackground
                } else if (type == RoomDataEventType.RoomDataEventTypeSwitchForeground) {
                    onlineStatus = RoomDataOnlineStatusType.RoomDataOnlineStatusTypeForeground
                }
                if (entered) {
                    // Rescheduling on every reported event restarts the heartbeat countdown from
                    // that event.
                    scheduleHeartbeat()
                    reportEvent(type)
                }
            }
            RoomDataEventType.RoomDataEventTypeEnterRoom -> {
                // A second enter-room event while already entered is ignored, and so is its
                // report.
                if (!entered) {
                    entered = true
                    scheduleHeartbeat()
                    reportEvent(type)
                }
            }
            RoomDataEventType.RoomDataEventTypeLeaveRoom -> {
                if (entered) {
                    entered = false
                    // The heartbeat is stopped before the leave report, so no heartbeat follows
                    // the leave event.
                    stopHeartbeat()
                    reportEvent(type)
                }
            }
            else -> {
            }
        }
    }


    override fun destroy() {
        RoomLogger.instance.info("statistics_destroy")
        halt()
    }

    override fun onEvent(type: RoomDataEventType) {
        RoomLogger.instance.info("statistics_set_event_type:${type.ordinal}")
        // Field changes and handling both run on the main scope, so the events from the three
        // setters are applied one at a time in launch order.
        launch {
            eventType = type
            handleEvent(eventType)
        }
    }

    override fun onUploadType(type: RoomDataUploadType) {
        RoomLogger.instance.info("statistics_set_upload_type:${type.ordinal}")
        launch {
            // Only stored here; the value is used by the next report.
            uploadType = type
        }
    }

    override fun onRoleChanged(type: RoomDataRoleType) {
        RoomLogger.instance.info("statistics_set_role_type:${type.ordinal}")
        launch {
            this@RoomStatistics.roleType = type
        }
    }

    suspend fun reportEvent(type: RoomDataEventType) {
        // The fields are copied on the calling thread before the switch to IO, so later setter
        // calls cannot change this upload.
        val finalType = RoomDataEventType.fromValue(type.value)
        val finalDataType = RoomDataUploadType.fromValue(uploadType.value)
        val finalRole = RoomDataRoleType.fromValue(roleType.value)
        val finalStatus = RoomDataOnlineStatusType.fromValue(onlineStatus.value)
        // Draining with clear=true empties the list, so each slice is sent in only one report.
        val stats = drainVideoDurations(true)
        withContext(Dispatchers.IO) {
            uploadRoomData(finalType, finalDataType, finalRole, finalStatus, stats)
        }
    }

    private fun uploadRoomData(
        type: RoomDataEventType,
        uploadType: RoomDataUploadType,
        roleType: RoomDataRoleType,
        onlineStatus: RoomDataOnlineStatusType,
        stats: List<UserStateSlice>
    ) {
        val origin = mutableListOf<RTCStatus>()
        // Listeners fill the list in the order they were registered.
        rtcStatus.forEach { it.onStatusUpdate(origin) }
        // This reflects whether the permission is granted, not whether the microphone or camera is
        // active.
        val audioStatus =
            if (PermissionChecker2.getInstance().hasPermission(
                    context,
                    android.Manifest.permission.RECORD_AUDIO
                )
            ) RoomDataStatusType.RoomDataStatusTypeEnable else RoomDataStatusType.RoomDataStatusTypeDisable
        val videoStatus =
            if (PermissionChecker2.getInstance().hasPermission(
                    context,
                    android.Manifest.permission.CAMERA
                )
            )
                RoomDataStatusType.RoomDataStatusTypeEnable else RoomDataStatusType.RoomDataStatusTypeDisable
        val videoDurations = toVideoDurations(stats)

        RoomLogger.instance.info("statistics_upload_video_duration: ${describeDurations(videoDurations)}")
        // Volume as a percentage of the music stream's maximum. For example, a level of 7 out of
        // 15 gives 0.466, which becomes 46. The value stays -1 if the context is null or the
        // lookup throws.
        var currentVol = -1
        if (context != null) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            try {
                audioManager?.apply {
                    val maxVolume = getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                    val current = getStreamVolume(AudioManager.STREAM_MUSIC)
                    val volumeRatio = current / maxVolume
                    currentVol = (volumeRatio * 100).toInt()

                }
            } catch (e: Exception) {
                RoomLogger.instance.error("statistics_get_volume_error: ${e.stackTrace}")
            }
        }
        // The same volume value fills both volume slots of the equipment status.
        val requestBuilder = buildUploadRequest(
            uploadType,
            roleType,
            type,
            roomDataEquipmentStatus = RoomDataEquipmentStatus(
                currentVol,
                currentVol,
                audioStatus,
                videoStatus,
                RoomDataDeviceInfo.Builder()
                    .network_delay(StreamConfig2.lastmileDelay)
                    .cpu_total_usage(StreamConfig2.cpuTotalUsage)
                    .tx_packet_loss_rate(StreamConfig2.txPacketLossRate)
                    .rx_packet_loss_rate(StreamConfig2.rxPacketLossRate)
                    .network_performance(maxOf(StreamConfig2.rxQuality, StreamConfig2.txQuality))
                    .build()
            ),
            onlineStatus,
            videoDurations,
            origin
        )
        // The builder has already captured the previous upload time. This update happens even when
        // the request below is rejected or fails.
        lastUploadTime = SntpClient.getRealTimeMillis()

        // On the first upload last_timestamp is 0, so it must be an enter-room event. Any other
        // event is only logged, and the heartbeat interval is left unchanged.
        if (requestBuilder.last_timestamp <= 0
            && type != RoomDataEventType.RoomDataEventTypeEnterRoom
        ) {
            RoomLogger.instance.error("statistics_upload_room_data_param_error $type")
        } else {
            val service = IUpdateRoomDataApi.updateRoomDataApiProvider.api
            val disposable = service.uploadRoomData(requestBuilder.build())
                .applySchedulers()
                .subscribe(
                    { response ->
                        val interval = response.interval?.toLong() ?: DEFAULT_INTERVAL
                        val newInterval =
                            if (interval == 0L) DEFAULT_INTERVAL else interval
                        heartbeatInterval = newInterval * 1000
                        RoomLogger.instance.info("statistics_upload_room_data_success ${if (interval == 0L) DEFAULT_INTERVAL * 1000 else interval * 1000}")

                    },
                    UploadFailureHandler
                )
            // Upload subscriptions are collected here so they can be disposed together.
            disposables.add(disposable)
        }
    }


    /**
     * Maps each slice as follows: start is videoStartTime, end is mode, duration is mode minus
     * videoStartTime, and stay is startTime minus ntpStartTime narrowed to Int. For example,
     * videoStartTime 100 and mode 160 give a duration of 60. A null input gives an empty list.
     */
    fun toVideoDurations(stats: List<UserStateSlice>?): List<VideoDuration> {
        val durations = mutableListOf<VideoDuration>()
        stats?.forEach { duration ->
            durations.add(
                VideoDuration(
                    duration.videoStartTime,
                    duration.mode,
                    duration.mode - duration.videoStartTime,
                    (duration.startTime - duration.ntpStartTime).toInt()
                )
            )

        }
        return durations
    }

    /**
     * Failures are only logged; the heartbeat interval keeps its previous value.
     */
    object UploadFailureHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            RoomLogger.instance.error("statistics_upload_room_data_failed", t)
        }
    }

    object ProgressChangeHandler : Consumer<Int> {
        override fun accept(progress: Int) {
            RoomLogger.instance.info("statistics_onProgress_change:$progress")
        }

    }

    /**
     * The timer tick is routed through onEvent, so it is handled on the main scope and is reported
     * only while entered.
     */
    override fun onHeartbeat(msg: Message?) {
        RoomLogger.instance.info("statistics_handle_heartbeat")
        onEvent(RoomDataEventType.RoomDataEventTypeHeartbeat)
    }

    /**
     * Closes the current slice first: it is started if it was never started, and kept only if mode
     * is positive. With clear=true the caller gets a copy and the list is emptied. Otherwise the
     * live list itself is returned.
     */
    private fun drainVideoDurations(clear: Boolean): List<UserStateSlice> {
        curDuration?.apply {
            if (!isStarted) {
                start()
            }
            if (mode > 0) {
                videoDurations.add(this)
            }
        }
        curDuration = null
        val result: MutableList<UserStateSlice>
        if (clear) {
            result = ArrayList(videoDurations)
            videoDurations.clear()
        } else {
            result = videoDurations
        }
        return result
    }

    /**
     * The result is "null", "empty", or the count followed by one group per entry, e.g. "1 {100
     * 160 60 5}".
     */
    fun describeDurations(videoDurations: List<VideoDuration>?): String {
        if (videoDurations == null) {
            return "null"
        }
        if (videoDurations.isEmpty()) {
            return "empty"
        }

        val sb = StringBuffer()
        sb.append(videoDurations.size)

        videoDurations.apply {
            forEach {
                sb.append(" {" + it.start_pos + " " + it.end_pos + " " + it.duration + " " + it.stay_duration + "}")
            }
        }

        return sb.toString()
    }

    companion object {
        /**
         * Heartbeat interval in seconds; callers multiply it by 1000.
         */
        const val DEFAULT_INTERVAL = 30L
    }

    /**
     * 构造上报信息
     */
    fun buildUploadRequest(
        uploadType: RoomDataUploadType,
        roleType: RoomDataRoleType,
        eventType: RoomDataEventType,
        roomDataEquipmentStatus: RoomDataEquipmentStatus,
        onlineType: RoomDataOnlineStatusType,
        videoDuration: List<VideoDuration>,
        rtcStatusList: List<RTCStatus>
    ): RoomDataUploadRequest.Builder {
        // The builder is returned unbuilt so that uploadRoomData can check last_timestamp before
        // building.
        val builder = RoomDataUploadRequest.Builder()
        builder.room_id = roomId
        builder.user_id = ClassroomConfig.instance.accountInfo.userIdProvider.invoke()
        builder.upload_type = uploadType
        builder.user_role = roleType
        builder.event_type = eventType
        builder.current_timestamp = SntpClient.getRealTimeMillis()
        // This is the time of the previous upload attempt, captured before uploadRoomData
        // overwrites lastUploadTime.
        builder.last_timestamp = lastUploadTime
        builder.equipment_status = roomDataEquipmentStatus
        builder.online_status = onlineType
        builder.client_type = clientType
        builder.video_duration_list = videoDuration
        builder.rtc_status_list = rtcStatusList
        return builder
    }


}
