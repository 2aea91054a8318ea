/*
 * Runs a countdown on a coroutine and calls a stored callback once the timeout has passed since
 * the start time. start arms the countdown once. reset pushes the start time forward, and the loop
 * sees the new value the next time it wakes. stop cancels the coroutine and drops the callback.
 */
package app.common2

import android.os.SystemClock
import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * the simple class is help your when want something in a set time to do then do it.
 */
class WatchDog {
    @Volatile
    private var callback: (() -> Unit)? = null
    private var startTime: Long = SystemClock.elapsedRealtime()
    private var timeoutMs: Int = -1
    private var job: Job? = null

    /**
     * @param timeoutSeconds in SECONDS, not milliseconds!!!
     */
    fun start(context: CoroutineContext, timeoutSeconds: Int, callback: () -> Unit) {
        // A positive timeoutMs means the countdown is already armed, so later start calls are
        // ignored; stop leaves timeoutMs set, so this instance cannot be armed a second time.
        if (timeoutMs > 0) {
            return
        }
        this.timeoutMs = timeoutSeconds * 1000
        this.startTime = SystemClock.elapsedRealtime()
        this.callback = callback
        job = (BaseApplication.scope.value as kotlinx.coroutines.CoroutineScope).launch(context) {
            while (isActive) {
                // Gives the remaining milliseconds, e.g. a 10 s timeout started at 1000 and
                // checked at 4000 gives 10000 + 1000 - 4000 = 7000.
                val tick = this@WatchDog.timeoutMs + startTime - SystemClock.elapsedRealtime()
                when {
                    tick >= 5 -> Logger.i(TAG, "剩余销毁时间:${tick / 1000}秒")
                    else -> {
                        this@WatchDog.callback?.invoke()
                        cancel()
                    }
                }
                // Sleeps for the whole remainder and then checks again, so a reset during the wait
                // gives a new positive tick instead of firing.
                delay(tick)
            }
        }
    }

    fun reset() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        job?.cancel()
        callback = null
    }

    companion object {
        private const val TAG = "WatchDog"
    }
}
