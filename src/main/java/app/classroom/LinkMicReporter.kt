/*
 * Reports how long the local user held a link-mic session to the RTC log, and releases the local
 * preview when recognition stops. It registers itself on RtcController as the field-data listener,
 * and a connect event triggers the duration report. Several callbacks are empty or forward to the
 * interface's default bodies. The report depends on lastStartTime, which is reset after each
 * report so the same span is not logged twice.
 */
package app.classroom

import android.os.Bundle
import app.classroom.fsm.field.FsmSubscriber
import app.rtc.engine.FieldDataListener
import app.rtc.engine.RtcController
import app.rtc.engine.RtcLogger
import app.rtc.oner.PlayerControl
import app.rtc.oner.RefreshListener
import app.rtc.oner.StageStreamProvider
import app.rtc.oner.StreamModeListener
import app.classroom.logging.ApertureReporter
import classroom.config.ClassroomConfig
import app.ntp.SntpClient
import com.edu.classroom.base.di.ClassroomScope
import io.reactivex.Completable
import app.media.model.UserStats
import room.model.RoomInfoProvider
import javax.inject.Inject

/**
 * 上麦时长
 */
@ClassroomScope
class LinkMicReporter @Inject constructor(
    fsmManager: FsmSubscriber,
    apertureProvider: StageStreamProvider,
    apertureController: StreamModeListener,
    private val netOperator: RefreshListener,
    var rtcManager: RtcController,
    val previewController: PlayerControl
) : BaseStageComponent(fsmManager), FieldDataListener {

    /**
     * Start of the current link-mic span, in SNTP-based milliseconds. Zero means there is no open
     * span, and reportLinkMicDuration treats it as nothing to report.
     */
    private var lastStartTime: Long = 0

    /**
     * Registering in init lets RTC field events reach this component as soon as it is injected.
     */
    init {
        AudioRecorderHolder()
        rtcManager.setFieldDataListener(this)
    }

    /**
     * A new connection closes and reports any open span before anything else happens.
     */
    override fun onConnected() {
        reportLinkMicDuration()
    }

    override fun onDisconnected() {
    }

    override fun onRoomError(roomId: String, id: String?) {
    }

    override fun onUserError(roomId: String, id: String?) {
    }

    /**
     * Explicitly calls the interface's default body for the callbacks this component does not
     * handle itself.
     */
    override fun onUserOffline(roomId: String, offlineId: Int, activeId: Int) {
        FieldDataListener.DefaultImpls.onUserOffline(this, roomId, offlineId, activeId)
    }

    override fun onStreamStatus(roomId: String, id: String?, audioStatus: Int, vidStatus: Int, highStatus: Int) {
        FieldDataListener.DefaultImpls.onStreamStatus(this, roomId, id, audioStatus, vidStatus, highStatus)
    }

    override fun onUserLeft(roomId: String, id: String?) {
    }

    override fun onStreamStats(roomId: String, stats: UserStats?) = FieldDataListener.DefaultImpls.onStreamStats(this, roomId, stats)


    override fun onStateChanged(result: RoomInfoProvider): Completable {
        val roomId: String = result.roomInfo.room_id
        return Completable.complete()
    }


    /**
     * Refreshes the network operator first and then stops the local recorder. The Completable is
     * already complete, so callers do not wait on either step.
     */
    override fun stopRecognition(): Completable {
        netOperator.refresh()
        stopLocalRecorder()
        return Completable.complete()
    }

    /**
     * Logs only when the preview is active, but releases it in every case, so calling this twice
     * is harmless as far as this code goes.
     */
    fun stopLocalRecorder() {
        if (previewController.isActive) {
            ApertureReporter.instance.info("stopLocalRecorder")
        }
        previewController.release()
    }

    override fun onUserJoined(uid: String, txQuality: Int, rxQuality: Int) {
        FieldDataListener.DefaultImpls.onUserJoined(this, uid, txQuality, rxQuality)

    }

    /**
     * Duration is SNTP real time minus lastStartTime. For example, a start of 1000 and an end of
     * 61000 give a duration of 60000, with trace_id "1000". The start time doubles as the trace id
     * so the report can be matched to its span.
     */
    fun reportLinkMicDuration() {
        if (lastStartTime == 0L) {
            return
        }
        val endTime = SntpClient.getRealTimeMillis()
        val diff: Long = endTime - lastStartTime
        val bundle = Bundle().apply {
            putLong("duration", diff)
            putString("link_mic_id", id)
            putLong("status", 0)
            putString("trace_id", lastStartTime.toString())
            putInt("link_mic_type", 3)
            putString("stream_id", ClassroomConfig.get().accountInfo.uidProvider.invoke())
        }
        RtcLogger.instance.info("client_linkmic_multilink_push_data", bundle)
        // Resetting to 0 makes the next call return early until a new start time is set.
        lastStartTime = 0
    }




}
