/*
 * Tracks one classroom entry attempt as a bitmask status and reports its result and stage
 * durations through ServiceLogger. beginEnterRoom stamps the start time and merges three
 * PublishSubjects named interface, joinChannel and coursewareRender. onEnterRoomInterface,
 * onCoursewareRender and onJoinChannel clear bits 0x01, 0x02 and 0x04 on success, and each
 * completes its subject. Once all three complete, the 20-second timeout fires, or onExitRoom runs,
 * onEnterRoomEnd reports the status and reset restores the defaults. All state sits in companion
 * fields shared by every instance, and a nonzero traceStartTime with an "enter_room_action_id"
 * stamp marks an attempt in progress.
 */
package app.classroom.quality

import androidx.core.os.bundleOf
import app.util.NetworkUtils
import classroom.config.ClassroomConfig
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.TimeUnit

class EnterRoomMonitor {

    companion object {
        @JvmField val instance = EnterRoomMonitor()
        private val logger = RoomMonitor.INSTANCE
        var apiErrno = 0
        var interfaceReadyTime: Long = 0L
        var traceStartTime: Long = 0L
        var teacherCameraOpen = true
        var enterType = "none"
        var interfaceEntered = false
        var videoPlayStartTime: Long = 0L
        var preCoursewareReported = false
        var isBackground = false
        /**
         * Starts at 0x07, with one pending bit per stage. Besides clearing stage bits,
         * onEnterRoomEnd can OR in 0x08 when the network is down and 0x10 on exit. A value of 0
         * therefore means all three stages succeeded.
         */
        @Volatile var status = 0x07
        var traceId = ""
        /**
         * Holds the subjects that setupSubscriptions merges. It is cleared in doFinally and in
         * reset, so stage callbacks use "?." and become no-ops between attempts.
         */
        val interfaceSubjects = Collections.synchronizedMap(mutableMapOf<String, PublishSubject<Int>>())
        /**
         * Keyed timestamps in epoch millis. "enter_room_action_id" holds the attempt start, and
         * onEnterRoomEnd returns early without it.
         */
        val eventTimestamps:MutableMap<String, Long> = Collections.synchronizedMap(mutableMapOf())
        private var timeoutSubscription: Disposable? = null
        private var enterRoomSubscription: Disposable? = null
        private val coursewarePublisher by lazy { PublishSubject.create<Boolean>() }
    }

    /**
     * Gives the attempt start millis as text, or an empty string when no attempt is active.
     */
    val enterRoomActionId: String
        get() = if (eventTimestamps.containsKey("enter_room_action_id")) "${eventTimestamps["enter_room_action_id"]
        }" else ""

    /**
     * 进入教室开始.
     */
    fun beginEnterRoom() {
        // 日志trace id
        generateTraceId()

        logger.i("QualityMonitor.onEnterRoomBegin", bundleOf("status" to status))

        // setupSubscriptions also sets traceStartTime, and setStatus ignores every call while that
        // is 0. The initial status logged above is whatever the last reset left.
        setupSubscriptions()
        ServiceLogger.reportRoom("classroom_room_service", JSONObject().put("enter_room_action_begin", status))
    }

    /**
     * 监听进入教室各阶段的完成，并开始20秒超时计时
     */
    fun setupSubscriptions() {
        traceStartTime = System.currentTimeMillis()
        logger.i("enter_room_action_begin", bundleOf(
            "trace_id" to toTraceId(traceStartTime)
        ))

        // Duration reports measure from this stamp. Its presence also gates onEnterRoomEnd and the
        // courseware publisher.
        eventTimestamps["enter_room_action_id"] = System.currentTimeMillis()

        interfaceSubjects["interface"] = PublishSubject.create()
        interfaceSubjects["joinChannel"] = PublishSubject.create()
        interfaceSubjects["coursewareRender"] = PublishSubject.create()

        // Merge completes only after all three subjects complete, in any order. The next value is
        // independent of whether each stage succeeded.
        enterRoomSubscription = Observable.merge(interfaceSubjects.getValue("interface"),
            interfaceSubjects.getValue("joinChannel"),
            interfaceSubjects.getValue("coursewareRender"))
            .observeOn(Schedulers.io())
            .doFinally {
                logger.d("onEnterRoomLogBegin.doFinally") // 进入结束会回调到这
                // doFinally runs after the onComplete handler below, so onEnterRoomEnd still finds
                // this stamp. It also runs when reset disposes the subscription.
                eventTimestamps.remove("enter_room_action_id")
                interfaceSubjects.clear()
            }
            .subscribe(
                {
                },
                {
                },
                {
                    logger.i("QualityMonitor.onEnterRoomLogBegin.onComplete()")

                    onEnterRoomEnd(false,0)
                }
            )

        // Nothing ever emits on this fresh subject, so timeout errors exactly 20 s later unless
        // reset disposes it first.
        timeoutSubscription = PublishSubject.create<Int>().timeout(20, TimeUnit.SECONDS, Schedulers.io())
            .subscribe(
                {
                },
                {
                    logger.i("QualityMonitor.onEnterRoomLogBegin timeout")
                    // Status 0x02 here means only courseware render is still pending, and the
                    // -1000 errno is recorded only when the app is in the background.
                    if (status == 0x02 && isBackground) {
                        apiErrno = -1000
                        ServiceLogger.reportRoom("classroom_room_service", JSONObject().put("enter_room_api_errno_new", -1000))
                    }
                    onEnterRoomEnd(false,1)
                }
            )
    }

    fun onExitRoom() {
        logger.i("QualityMonitor.onExitRoom")

        onRoomExitHook()
        // Passing true ORs 0x10 into the status, so an exit before all stages finish reports a
        // nonzero result.
        onEnterRoomEnd(true,0)
    }

    fun reportTakePhotoResult1() {
        // Does nothing unless a picture start stamp exists. Removing it afterwards makes repeat
        // reports for the same stamp no-ops, and the same holds for the other take-photo methods.
        val start = eventTimestamps["take_picture_begin_time"] ?: return
        ServiceLogger.reportCourseware("classroom_courseware_service",
            JSONObject().put("take_photo_result", 1),
            null
        )
        eventTimestamps.remove("take_picture_begin_time")
    }

    fun reportTakePhotoResult2() {
        val start = eventTimestamps["take_picture_begin_time"] ?: return
        ServiceLogger.reportCourseware("classroom_courseware_service",
            JSONObject().put("take_photo_result", 2),
            null
        )
        eventTimestamps.remove("take_picture_begin_time")
    }

    fun reportTakePhotoResult3() {
        val start = eventTimestamps["take_picture_begin_time"] ?: return
        ServiceLogger.reportCourseware("classroom_courseware_service",
            JSONObject().put("take_photo_result", 3),
            null
        )
        eventTimestamps.remove("take_picture_begin_time")
    }

    fun reportTakePhotoSuccess() {
        val start = eventTimestamps["take_picture_begin_time"] ?: return
        // Only the success path reports a duration, measured from the stored start stamp.
        ServiceLogger.reportCourseware("classroom_courseware_service",
            JSONObject().put("take_photo_result", 0),
            JSONObject().put("take_photo_duration", System.currentTimeMillis() - start)
        )
        eventTimestamps.remove("take_picture_begin_time")
    }

    fun reportTakePhotoResult4() {
        val start = eventTimestamps["take_picture_begin_time"] ?: return
        ServiceLogger.reportCourseware("classroom_courseware_service",
            JSONObject().put("take_photo_result", 4),
            null
        )
        eventTimestamps.remove("take_picture_begin_time")
    }

    fun onRoomExitHook() {
        // ignored.
    }

    fun reportEnterApiDuration() {
        // Measures from the attempt start, so it reports nothing once onEnterRoomEnd has cleared
        // eventTimestamps.
        val enterRoomBegin = eventTimestamps["enter_room_action_id"] ?: return
        val duration = System.currentTimeMillis() - enterRoomBegin
        logger.d("enter_api_duration=$duration")
        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("enter_api_duration", duration))
    }

    fun reportPreCoursewareDuration() {
        // interfaceReadyTime is set only by a successful onEnterRoomInterface and zeroed by reset,
        // so this skips calls made before the API stage or between attempts.
        if (interfaceReadyTime == 0L) {
            return
        }

        val duration = System.currentTimeMillis() - interfaceReadyTime
        // Durations above 20000 ms are dropped, matching the entry timeout. For example, 25000 ms
        // after the interface became ready nothing is sent.
        if (duration > 20_000) {
            return
        }
        logger.d("pre_courseware_duration=$duration")

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("pre_courseware_duration", duration))
    }

    fun reportPreCoursewareDuration1() {
        if (interfaceReadyTime == 0L) {
            return
        }

        val duration = System.currentTimeMillis() - interfaceReadyTime
        if (duration > 20_000) {
            return
        }
        logger.d("pre_courseware_duration1=$duration")

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("pre_courseware_duration1", duration))
    }

    fun reportPreCoursewareDuration2() {
        if (interfaceReadyTime == 0L) {
            return
        }

        val duration = System.currentTimeMillis() - interfaceReadyTime
        if (duration > 20_000) {
            return
        }
        logger.d("pre_courseware_duration2=$duration")

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("pre_courseware_duration2", duration))
    }

    fun reportPreCoursewareDuration3() {
        if (interfaceReadyTime == 0L) {
            return
        }
        // Unlike its siblings, this one reports at most once per attempt, until reset clears the
        // flag.
        if (preCoursewareReported) {
            return
        }

        val duration = System.currentTimeMillis() - interfaceReadyTime
        if (duration > 20_000) {
            return
        }
        logger.d("pre_courseware_duration3=$duration")
        preCoursewareReported = true
        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("pre_courseware_duration3", duration))
    }

    fun reportPreRtcDuration() {
        if (interfaceReadyTime == 0L) {
            return
        }

        val duration = System.currentTimeMillis() - interfaceReadyTime
        if (duration > 20_000) {
            return
        }
        logger.d("pre_rtc_duration=$duration")

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("pre_rtc_duration", duration))
    }

    fun generateTraceId() {
        traceId=System.currentTimeMillis().toString()
    }

    fun setTeacherCameraOpen(open: Boolean) {
        logger.i("QualityMonitor.setTeacherCameraOpen", bundleOf("teacherCameraOpen" to open))
        teacherCameraOpen = open

        if (open && interfaceEntered) {
            // A camera that opens after the room interface was entered also counts as a successful
            // courseware render.
            onCoursewareRender(true, null)
        }
    }

    fun getEnterType() = enterType

    fun getTraceId() = traceId

    fun toTraceId(traceStart: Long): String {
        // A zero start means no active attempt, which yields an empty trace id.
        return if (traceStart == 0L) {
            ""
        } else {
            traceStart.toString()
        }
    }

    fun reportRtcDuration(duration: Long) {
        if (duration > 20_000) {
            return
        }
        logger.d("rtc_duration=$duration")

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("rtc_duration", duration))
    }

    fun reportStaticCoursewareDuration(duration: Long) {
        if (duration > 20_000) {
            return
        }
        logger.d("static_courseware_duration=$duration")

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("static_courseware_duration", duration))
    }

    @Synchronized
    fun onEnterRoomInterface(isSuccess: Boolean, errno: Int = 0, t: Throwable? = null) {
        logger.i("QualityMonitor.onEnterRoomInterface isSuccess=$isSuccess;status=$status")
        // Returns if bit 0x01 is already clear, so a duplicate success callback is ignored.
        if (status and 0x01 == 0) {
            return
        }

        // The errno is stored on both paths and later sent as error_type.
        apiErrno = errno

        if (isSuccess) {
            setStatus(status and 0x01.inv())
            interfaceReadyTime = System.currentTimeMillis()

            reportEnterApiDuration()

            interfaceSubjects["interface"]?.onComplete()
        } else {
            // An API failure ends the attempt at once, with the 0x01 bit still set and timeout=0.
            onEnterRoomEnd(false,0)
        }
    }

    @Synchronized
    fun onEnterRoomEnd(isSuccess: Boolean = false, timeout: Int = 0) {

        // Returns without this stamp, so a second end call for the same attempt, say from timeout
        // after exit, reports nothing.
        val beginEnterRoom = eventTimestamps["enter_room_action_id"] ?: return

        if (traceStartTime == 0L) {
            return
        }

        if (isSuccess) setStatus(status or 0x10)
        val duration = System.currentTimeMillis() - beginEnterRoom
        val teacherCameraState = if (teacherCameraOpen) 1 else 0
        // For example, an exit with courseware still pending and no network gives 0x02|0x10|0x08 =
        // 0x1A, which is 26.
        if (!NetworkUtils.isNetworkConnected(ClassroomConfig.getInstance().appContext)) instance.setStatus(status or 8)
        logger.i("enter_room_action_end", bundleOf(
            "status" to status,
            "duration" to duration,
            "api_errno" to apiErrno,
            "enter_type" to instance.getEnterType(),
            "is_background" to isBackground,
            "trace_id" to instance.toTraceId(traceStartTime),
            "timeout" to timeout,
            "teacher_camera_state" to teacherCameraState
        ))
        ServiceLogger.reportRoom("classroom_room_service", JSONObject().put("enter_room_action_result_new", status).put("enter_type", enterType)
            .put("error_type",apiErrno).put("teacher_camera_state",teacherCameraState),
            JSONObject().put("enter_room_action_duration_new", duration))
        // The separate duration metric is sent only for a fully successful entry.
        if (status==0) {
            ServiceLogger.reportRoom("classroom_room_duration_service",
                JSONObject().put("enter_type", enterType).put("teacher_camera_state",teacherCameraState),
                JSONObject().put("enter_room_action_duration", duration)
            )
        }
        // 重置状态
        reset()

        // This must run after reset: setStatus inside reset needs a nonzero traceStartTime to
        // restore 0x07.
        traceStartTime = 0L
    }

    @Synchronized
    fun setStatus(s: Int) {
        logger.i("QualityMonitor.setStatus=$s;$traceStartTime")
        // Outside an attempt, status changes are dropped, which keeps stray stage callbacks from
        // altering the stored value.
        if (traceStartTime == 0L) {
            return
        }
        status = s
    }

    fun reset() {
        interfaceReadyTime = 0
        apiErrno = 0
        teacherCameraOpen = true
        enterType = "none"
        interfaceEntered = false
        preCoursewareReported = false
        videoPlayStartTime = 0
        setStatus(0x07)
        isBackground = false
        interfaceSubjects.clear()
        eventTimestamps.clear()
        // Disposing here cancels the pending 20 s timeout and triggers the merged stream's
        // doFinally.
        enterRoomSubscription?.dispose()
        timeoutSubscription?.dispose()
    }

    fun reportInteractiveCoursewareDuration(duration: Long) {
        if (duration > 20_000) {
            return
        }
        logger.d("interactive_courseware_duration=$duration")

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("enter_type", enterType),
            JSONObject().put("interactive_courseware_duration", duration))
    }

    // 0x02
    @Synchronized
    fun onCoursewareRender(isSuccess: Boolean, t: Throwable? = null) {
        // Returns once bit 0x02 is clear, so only the first render result within an attempt
        // counts.
        if (status and 0x02 == 0) {
            return
        }
        logger.i("QualityMonitor.onCoursewareRender isSuccess=$isSuccess;status=$status;cameraOpen=$teacherCameraOpen")
        if (isSuccess) {
            setStatus(status and 0x02.inv())
        }

        // The subject completes even on failure, so the merge can finish with bit 0x02 still set
        // and the attempt is then reported as nonzero.
        interfaceSubjects["coursewareRender"]?.onComplete()
        // Subscribers to the publisher hear render results only while an attempt is active.
        if (eventTimestamps["enter_room_action_id"] != null) {
            getCoursewarePublisher().onNext(isSuccess)
        }
    }

    fun reportVideoPlayResult(isSuccess: Boolean, result: Int?) {
        // Prefers videoPlayStartTime as the start. If that is unset, it falls back to
        // interfaceReadyTime, and with neither it sends the result without a duration.
        val data: JSONObject? = if (videoPlayStartTime > 0) {
            val duration = System.currentTimeMillis() - videoPlayStartTime
            JSONObject().put("video_play_duration", duration).also {
                logger.d("video_play_result=$duration")
            }
        } else if (interfaceReadyTime>0) {
            val duration = System.currentTimeMillis() - interfaceReadyTime
            JSONObject().put("video_play_duration", duration).also {
                logger.d("video_play_result=$duration")
            }
        }else{
            null
        }

        ServiceLogger.reportRoom("classroom_room_duration_service",
            JSONObject().put("video_play_result", result),
            data)
        // The video play outcome doubles as the join-channel stage result.
        onJoinChannel(isSuccess)
    }

    @Synchronized
    fun onJoinChannel(isSuccess: Boolean) {
        if (status and 0x04 == 0) {
            return
        }
        logger.i("QualityMonitor.onJoinChannel isSuccess=$isSuccess;status=$status")

        if (isSuccess) {
            setStatus(status and 0x04.inv())
        }

        interfaceSubjects["joinChannel"]?.onComplete()
        // Joining with the room interface entered and the teacher camera open also completes the
        // courseware render stage.
        if (interfaceEntered && teacherCameraOpen) {
            onCoursewareRender(true, null)
        }
    }

    /**
     * Returns the single lazily created subject shared by all instances. It is never completed
     * here.
     */
    fun getCoursewarePublisher(): PublishSubject<Boolean> = coursewarePublisher
}
