/*
 * Runs a polling coroutine in the given lifecycle scope that invokes a callback once no activity
 * has been recorded for destroyTimeout milliseconds. startCountdown stamps the current time and
 * launches a loop that wakes every delayMillis to compare elapsed time with the timeout.
 * resetActiveTime moves that shared stamp forward while the loop runs, and cancelCountdown stops
 * the stored job.
 */
package app.destroy

import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.common.utility.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 销毁倒计时
 */
class DestroyTimer(val lifecycleScope: LifecycleCoroutineScope, val exceptionHandler: CoroutineExceptionHandler) {

    private var job: Job? = null
    /**
     * Shared by the polling loop and resetActiveTime; elapsed idle time is always measured from
     * this stamp.
     */
    private var lastActiveTime = System.currentTimeMillis()

    private var delayMillis = 5000L
    var destroyTimeout = 600_000L

    /**
     * 开始倒计时任务，超过时长回调销毁动作
     */
    fun startCountdown(callback: () -> Unit) {
        lastActiveTime = System.currentTimeMillis()
        job = lifecycleScope.launch(exceptionHandler) {
            if (!isActive) return@launch
            delay(delayMillis)
            while (true) {
                // Remaining whole seconds, used only for logging; with a 600000 ms timeout and
                // 12500 ms elapsed it gives 600 - 12 = 588.
                val lastTime = destroyTimeout / 1000 - (System.currentTimeMillis() - lastActiveTime) / 1000
                if (System.currentTimeMillis() - lastActiveTime >= destroyTimeout) {
                    if (isActive) {
                        callback.invoke()
                    }
                    // Cancelling after the callback makes the isActive check below end the loop,
                    // so the callback fires at most once per launch.
                    cancel()
                } else {
                    Logger.d("DestroyTask", "剩余销毁时间:$lastTime" + "")
                }
                if (!isActive) return@launch
                delay(delayMillis)
            }
        }
    }

    /**
     * 有操作时，重置倒计时任务
     */
    fun resetActiveTime() {
        lastActiveTime = System.currentTimeMillis()
    }

    /**
     * 停止倒计时任务
     */
    fun cancelCountdown() {
        job?.cancel()
    }

    companion object
}
