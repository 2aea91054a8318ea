/*
 * Turns RTC engine events into log and monitoring records for two flows. Joins are tracked per
 * room id: reportJoinBegin stamps a start time, and reportJoinSuccess closes the attempt once and
 * reports its duration. A linkmic session runs from startLinkmic to endLinkmic, with the requested
 * media held as bits (1 audio, 2 video). First-frame events OR bits into publishedFlags, and the
 * session ends with status 0 when they match the target, or through a 10 second timeout, or
 * through release. endLinkmic is guarded by linkmicActive, so only the first end of a session is
 * reported.
 */
package app.rtc.engine

import android.os.Bundle
import app.classroom.quality.EnterRoomMonitor
import app.classroom.quality.ServiceLogger
import app.ntp.SntpClient
import app.util.NetworkUtils
import classroom.config.ClassroomConfig
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

class RtcStatsReporter {

    /**
     * Entries are removed only in release, so a room that joins again reuses its entry.
     */
    private val joinChannelMap = HashMap<String, JoinChannelData>()

    private var linkmicActive = false
    /**
     * Target media bits for the current session. onStreamStarted and onStreamStopped change it
     * while the session runs.
     */
    private var linkmicFlags = 0
    /**
     * Bits whose first local frame has arrived in this session. It is reset to 0 at both start and
     * end.
     */
    private val publishedFlags = AtomicInteger()

    /**
     * Emits 1 for audio and 2 for video. Only startLinkmic subscribes to it.
     */
    private val firstFrameSubject = PublishSubject.create<Int>()
    /**
     * Set only by startLinkmic. The stream callbacks call dispose on it, so a session must have
     * been started before they complete one.
     */
    private lateinit var publishDisposable: Disposable

    /**
     * 本次连麦的开始时间，用于计算发流耗时
     */
    private var linkmicStartTime = 0L

    /**
     * Start time used for the trace id of both the begin and end logs. It is cleared to 0 once the
     * session ends.
     */
    private var linkmicTraceTime = 0L

    fun reportJoinBegin(roomid: String, errorCode: Int) {
        // A new entry starts with startTime 0. Either way, the start time is overwritten below and
        // the attempt is marked open.
        val channelData = joinChannelMap[roomid] ?: JoinChannelData(true, 0L).also {
            joinChannelMap[roomid] = it
        }

        if (isCurrentRoom(roomid)) {
            EnterRoomMonitor.instance.reportPreRtcDuration()
        }

        channelData.startTime = System.currentTimeMillis()
        RtcLogger.instance.info("join_channel_begin", Bundle().also {
            it.putInt("result", errorCode)
            it.putString("roomid", roomid)
            it.putString("trace_id", EnterRoomMonitor.instance.toTraceId(channelData.startTime))
            it.putString("enter_room_action_id", EnterRoomMonitor.instance.enterRoomActionId)
        })
        channelData.inOneTimeJoin = true
    }

    /**
     * Only an open attempt is reported, so a second success for the same join is ignored, and a
     * null or unknown room finds no entry. Codes 0 and -1 both count as a successful join for
     * EnterRoomMonitor, but the duration metric is sent only for 0.
     */
    fun reportJoinSuccess(roomid: String?, errorCode: Int) {
        // 仅处理尚未结束的 join
        joinChannelMap[roomid]?.takeIf { it.inOneTimeJoin }?.let { channelData ->
            val duration = System.currentTimeMillis() - channelData.startTime
            RtcLogger.instance.info("join_channel", Bundle().also {
                it.putString("roomId", roomid ?: "")
                it.putString("msg", "join_channel_success")
                it.putLong("duration", duration)
                it.putString("trace_id", EnterRoomMonitor.instance.toTraceId(channelData.startTime))
                it.putInt("status", errorCode)
                it.putString("enter_type", EnterRoomMonitor.instance.getEnterType())
                it.putString("enter_room_action_id", EnterRoomMonitor.instance.enterRoomActionId)
            })
            // Resetting startTime here, and inOneTimeJoin at the end, closes the attempt until the
            // next reportJoinBegin.
            channelData.startTime = 0L
            // 只报当前房间的 join 结果和 RTC耗时
            if (isCurrentRoom(roomid)) {
                when(errorCode) {
                    0, -1 -> {
                        EnterRoomMonitor.instance.onJoinChannel(true)
                        EnterRoomMonitor.instance.reportRtcDuration(duration)
                    }
                    else -> {
                        EnterRoomMonitor.instance.onJoinChannel(false)
                    }
                }
            }

            val reportJoinSuccess = JSONObject().put("join_channel_result", errorCode)
            val reportJoinDuration = if (errorCode == 0) JSONObject().put("join_channel_duration", duration) else null
            ServiceLogger.monitorEvent(
                    "classroom_rtc_service", reportJoinSuccess, reportJoinDuration)

            channelData.inOneTimeJoin = false
        }
    }

    fun reportFirstLocalAudio() {
        RtcLogger.instance.info("first_local_audio")
        // Feeds the linkmic subscription, which ORs this bit into publishedFlags.
        firstFrameSubject.onNext(1)
    }

    fun reportFirstLocalVideo() {
        RtcLogger.instance.info("first_local_video")
        firstFrameSubject.onNext(2)
    }

    fun reportFirstRemoteScreenFrame() {
        RtcLogger.instance.info("onFirstRemoteScreenFrame")
    }

    fun reportScreenStreamRemove() {
        RtcLogger.instance.info("onScreenStreamRemove")
    }

    fun startLinkmic(flags: Int) {
        linkmicActive = true
        linkmicFlags = flags
        publishedFlags.set(0)
        linkmicStartTime = SntpClient.getRealTimeMillis()
        linkmicTraceTime = SntpClient.getRealTimeMillis()
        val linkmicTypeName = linkmicTypeName(flags)
        RtcLogger.instance.info("linkmic_link_begin", Bundle().also {
            it.putString("origin_linkmic_type", linkmicTypeName)
            it.putString("trace_id", EnterRoomMonitor.instance.toTraceId(linkmicTraceTime))
        })
        // RxJava's timeout fires if 10 seconds pass before the first emission or between two
        // emissions. The error ends the session with 2 when the network is available and 4 when it
        // is not. Other errors are ignored.
        publishDisposable = firstFrameSubject.timeout(10, TimeUnit.SECONDS).subscribe(
            Consumer<Int> { onPublishedFlags(it) },
            Consumer<Throwable> {
                if (it is TimeoutException) {
                    if (NetworkUtils.isNetworkAvailable(ClassroomConfig.getInstance().appContext)) {
                        endLinkmic(2)
                    } else {
                        endLinkmic(4)
                    }
                }
            }
        )
    }

    fun endLinkmic(result: Int) {
        if (!linkmicActive) {
            return
        }

        // The final type reflects what was actually published, and the target type what was
        // requested. For example, a target of 3 with only audio published logs audio against
        // video_audio.
        val finalLinkmicTypeName = linkmicTypeName(publishedFlags.get())
        val duration = SntpClient.getRealTimeMillis() - linkmicStartTime
        RtcLogger.instance.info("linkmic_link_end", Bundle().also {
            it.putInt("status", result)
            it.putString("final_linkmic_type", finalLinkmicTypeName)
            it.putString("target_linkmic_type", linkmicTypeName(linkmicFlags))
            it.putLong("duration", duration)
            it.putString("trace_id", EnterRoomMonitor.instance.toTraceId(linkmicTraceTime))
        })
        linkmicTraceTime = 0L
        val reportResult = JSONObject().put("push_stream_result", result).put("type", finalLinkmicTypeName)
        // Duration is reported only when every requested bit was published, so a timed-out or
        // partial session sends its result without a duration.
        val reportDuration = if (publishedFlags.get() == linkmicFlags) {
            JSONObject().put("push_stream_duration", duration)
        } else {
            null
        }
        ServiceLogger.monitorEvent(
                "classroom_rtc_service", reportResult, reportDuration)
        RtcLogger.instance.info("reportPublishStreamResult$reportResult")
        // Resetting state here makes later calls return early until startLinkmic runs again.
        publishedFlags.set(0)
        linkmicFlags = 0
        linkmicActive = false
    }

    fun onPublishedFlags(flags: Int) {
        // Bits accumulate: with a target of 3, audio (1) then video (2) reaches 3 and ends the
        // session with status 0. endLinkmic runs before dispose and clears publishedFlags.
        publishedFlags.set(publishedFlags.get() or (flags))
        if (publishedFlags.get() == linkmicFlags) {
            endLinkmic(0)
            publishDisposable.dispose()
        }
    }

    fun onStreamStopped(flags: Int) {
        // A stopped stream is dropped from both the target and the published bits, so the
        // remaining media can still complete the session.
        linkmicFlags = linkmicFlags and flags.inv()
        publishedFlags.set(publishedFlags.get() and flags.inv())
        if (publishedFlags.get() == linkmicFlags && linkmicActive) {
            endLinkmic(0)
            publishDisposable.dispose()
        }
    }

    fun onStreamStarted(flags: Int) {
        // Adding a bit to the target makes completion wait for that media too. The session ends at
        // once only if the published bits already cover the new target.
        linkmicFlags = linkmicFlags or flags
        if (publishedFlags.get() == linkmicFlags && linkmicActive) {
            endLinkmic(0)
            publishDisposable.dispose()
        }
    }

    fun release() {
        // The check covers a reporter whose startLinkmic never ran, where publishDisposable is
        // uninitialized.
        if (::publishDisposable.isInitialized && !publishDisposable.isDisposed) {
            publishDisposable.dispose()
        }

        // Each open join is closed with -1, which EnterRoomMonitor counts as a successful join for
        // the current room. Entries that are already closed produce nothing.
        joinChannelMap.forEach {
            reportJoinSuccess(it.key, -1)
        }
        joinChannelMap.clear()

        if (linkmicActive) {
            // An unfinished session ends with status 3.
            endLinkmic(3)
        }
    }

    // 1 为音频，2 为视频
    fun linkmicTypeName(flags: Int): String {
        // Checks run from most to least media, so 3 and 7 both give video_audio, while 0 gives
        // none.
        return when {
            flags and 3 == 3 -> "video_audio"
            flags and 2 == 2 -> "video"
            flags and 1 == 1 -> "audio"
            else -> "none"
        }
    }

    fun isCurrentRoom(roomid: String?): Boolean {
        // The room id is compared with the configured token.
        return ClassroomConfig.getInstance().token == roomid
    }

    data class JoinChannelData(var inOneTimeJoin: Boolean, var startTime: Long)
}
