/*
 * Base class for a delayed main-thread tick. A subclass sets heartbeatInterval and calls
 * scheduleHeartbeat, which posts one message that reaches onHeartbeat after the interval. Each
 * call posts only a single tick. halt permanently blocks further scheduling, while stopHeartbeat
 * only drops the pending tick.
 */
package app.heartbeat

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.room.manager.RoomLogger

abstract class Heartbeat {

    private val heartbeatWhat = 10000
    /**
     * -1 means unset, and scheduleHeartbeat throws while it is unset.
     */
    var heartbeatInterval: Long = -1

    // Ticks are only delivered once an interval has been set.
    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when {
                heartbeatInterval != -1L -> onHeartbeat(msg)
            }
        }
    }
    abstract fun onHeartbeat(msg: Message?)

    /**
     * Nothing shown resets this, so halt is final.
     */
    private var stopped = false

    open fun halt() {
        stopped = true
        stopHeartbeat()
    }

    fun stopHeartbeat() {
        RoomLogger.instance.info("statistics >>> stopHeartbeat")
        handler.removeCallbacksAndMessages(null)
    }

    fun scheduleHeartbeat() {
        // Clearing first leaves at most one tick pending.
        handler.removeCallbacksAndMessages(null)
        if (heartbeatInterval == -1L) {
            throw Exception("interval should be set")
        }
        if (!stopped) {
            RoomLogger.instance.info(
                "statistics >>> updateHeartbeatTimeStamp heartbeatInterval : $heartbeatInterval"
            )
            handler.sendEmptyMessageDelayed(heartbeatWhat, heartbeatInterval)
        }
    }

    companion object
}
