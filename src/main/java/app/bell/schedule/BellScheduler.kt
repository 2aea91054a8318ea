/*
 * Rings a bell sound on the main thread at a room's scheduled start and at each section boundary,
 * with delays measured from NTP-derived server time in seconds. onStateChanged clears pending
 * rings and rebuilds them from the room info, while stopRecognition only clears them. Both do
 * their work only when the returned Completable is subscribed and the auth config flag is enabled.
 * All rings share one main-looper Handler, so clearing it drops every pending ring.
 */
package app.bell.schedule

import android.os.Handler
import android.os.Looper
import classroom.config.ClassroomConfig
import player.impl.SoundPlayer
import app.ntp.SntpClient
import app.room.manager.RoomLogger
import app.room.manager.VoiceResultHandler
import room.model.RoomInfoProvider
import com.belnodex.edu.ei.R
import edu.drariza.common.RoomInfo
import io.reactivex.Completable
import javax.inject.Inject

class BellScheduler @Inject constructor() : VoiceResultHandler {

    private val handler = Handler(Looper.getMainLooper())

    // Rings at the scheduled start and at the end of every section still ahead of the server time.
    private fun scheduleRings(roomInfo: RoomInfo?, serverTimeSec: Long) {
        // Skips scheduling when there are no sections or the scheduled end has already passed.
        if (roomInfo == null || roomInfo.section_list == null || serverTimeSec > roomInfo.scheduled_end_ts) {
            return
        }
        if (roomInfo.scheduled_begin_ts > serverTimeSec) {
            handler.postDelayed({ playRing() }, (roomInfo.scheduled_begin_ts - serverTimeSec) * 1000)
        }
        // Boundaries accumulate from the begin time: begin 1000, sections 600 and 300, server 1200
        // gives rings at 1600 and 1900, so delays of 400000 and 700000 ms; the start ring is
        // skipped.
        var startTimeSec = roomInfo.scheduled_begin_ts
        roomInfo.section_list.forEach { section ->
            startTimeSec += section.duration_second

            if (startTimeSec > serverTimeSec) {
                handler.postDelayed({ playRing() }, (startTimeSec - serverTimeSec) * 1000)
            }
        }
    }

    private fun cancelRings() {
        // A null token removes every callback posted on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun playRing() {
        RoomLogger.instance.info("ring")
        SoundPlayer.getInstance().play(R.raw.class_bell)
    }

    // update scheduler
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction {
            if (ClassroomConfig.appSession.businessConfig.authConfig.enabled) {
                // Clearing first keeps repeated state changes from stacking duplicate rings.
                cancelRings()
                scheduleRings(result.roomInfo, SntpClient.getRealTimeMillis() / 1000)
            }
        }
    }

    // cancel scheduler
    override fun stopRecognition(): Completable {
        return Completable.fromAction {
            if (ClassroomConfig.appSession.businessConfig.authConfig.enabled) {
                cancelRings()
            }
        }
    }

}
