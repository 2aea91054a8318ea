/*
 * Turns recognition callbacks from a GestureController into one GestureTimer record plus state
 * callbacks to a GestureStateListener. start stamps the session timer, starts the controller and
 * passes the record to onStateChanged. Each onGestureCounted updates the counts and flags and,
 * through the detected flag, opens, extends or closes one GestureTalsaVio per unbroken run of
 * matches. stop resets the controller, closes an open run by replaying the last counts, and stamps
 * the session end. All times come from SntpClient.getRealTimeMillis.
 */
package k.p.c.gesture

import app.ntp.SntpClient
import k.p.c.gesture.log.GestureLogConfig.INSTANCE as GestureLogConfig
import k.p.c.gesture.model.GestureConfigData
import k.p.c.gesture.model.GestureTalsaVio
import k.p.c.gesture.model.GestureTimer
import k.p.c.gesture.model.TimestampedField

/**
 * Folds controller callbacks into `result`. Each unbroken run of matched gestures opens one
 * GestureTalsaVio, and its endTime is refreshed while the match lasts.
 */
class GestureDetector2(
    private val configData: GestureConfigData,
    private val detector: GestureController
) : GestureCountListener {

    private var listener: GestureStateListener? = null

    /**
     * True while inside a matched run; it decides whether a match opens a new entry or extends the
     * last one.
     */
    private var detected: Boolean = false

    // 手势结果
    private val result = GestureTimer()

    init {
        // Registers for callbacks at construction; start passes this object to the controller
        // again.
        detector.setCallback(this)
    }


    fun now(): Long {
        return SntpClient.getRealTimeMillis()
    }

    /**
     * 启动识别
     */
    fun start(listener: GestureStateListener) {
        GestureLogConfig.i("start detect")

        this.listener = listener

        // assign
        result.timer = TimestampedField(now())

        // start detect
        detector.start(this)
        // The listener receives the same mutable record that later callbacks keep updating.
        listener.onStateChanged(result)
    }


    /**
     * 停止识别
     */
    fun stop() {
        GestureLogConfig.i("stop detect")

        detector.reset()

        //补充结束时间
        if (!result.timers.isNullOrEmpty()) {
            // An entry whose endTime is still -1 is closed by replaying the stored hand count and
            // gesture; if these still match while detected, the extend branch stamps endTime and
            // calls onResume.
            val lastTalsaVio = result.timers?.last()
            if (lastTalsaVio != null && lastTalsaVio.endTime == -1L) {
                onGestureCounted(result.count, result.threshold)
            }
        }
        detected = false

        // Marks the session end after any open run has been closed.
        result.timer?.endTime = now()

        listener?.onStart()
    }

    /// 识别回调处理

    /**
     * 识别手势
     */
    override fun onGestureCounted(handCount: Int, gesture: Int) {

        GestureLogConfig.i("Detected: $gesture")

        // 判断是否启用手势
        val match = handCount > 0 && configData.containsGestureAction(gesture)
        GestureLogConfig.d("match: $match handCount$handCount")

        result.dismissed = match

        result.count = handCount
        result.threshold = gesture
        if (match) {
            // finished, enabled and reported are only ever set to true in this class, so they
            // record whether that case happened at any point in the session.
            result.finished = true
        } else {
            if (handCount > 0) {
                result.enabled = true
                // every unmatched gesture except 19 is marked as reported
                if (gesture != 19) {
                    result.reported = true
                }
            }
        }

        if (match) {
            // For the sequence match, match, no-match, the first call opens an entry and calls
            // onFinish, the second sets endTime and calls onResume, and the third sets endTime and
            // calls onPause.
            if (!detected) {
                detected = true
                if (result.timers == null) {
                    result.timers = mutableListOf()
                }
                result.timers?.add(GestureTalsaVio(now()))
                GestureLogConfig.d("onDetected ---->1")
                listener?.onFinish()
            } else {
                val lastTalsaVio = result.timers?.isNotEmpty().let {
                    result.timers?.last()
                }
                lastTalsaVio?.endTime = now()
                GestureLogConfig.d("onDetected ---->2")
                listener?.onResume()
            }
        } else if (detected) {
            detected = false
            // Closes the current run at the moment the match ends.
            result.timers?.lastOrNull()?.endTime = now()
            GestureLogConfig.d("onDetected ---->3")
            listener?.onPause()
        } else {
            // A non-match outside any run only reports onStop.
            listener?.onStop()
        }

    }

}
