package com.cyrerio.photosearchbiz.core.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.photosearch.base.core.task.CancelHandle

/**
 * 线程/调度相关工具
 *
 * 说明：
 * - [postDelayedWhenResumed] 在主线程延迟执行；执行前通过 [LifecycleOwner.getLifecycle] 判断是否处于 RESUMED，
 *   仅在 RESUMED 时执行；未传入 LifecycleOwner 时直接执行。
 * - [postDelayedCancelable] 在主线程延迟执行，返回 [CancelHandle]；被标记取消后不执行 action。
 */

private var ioHandler: Handler? = null
val mainHandler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Handler(Looper.getMainLooper()) }

/**
 * Synchronized so concurrent first calls start only one HandlerThread; later calls reuse it.
 */
@Synchronized
fun initIoHandler() {
    if (ioHandler == null) {
        val ioThread = HandlerThread("photosearch_io")
        ioThread.start()
        ioHandler = Handler(ioThread.looper)
    }
}

/**
 * 提交到 IO 线程执行
 * 若 handler 尚未初始化，会先初始化
 */
fun postToIoThread(action: () -> Unit) {
    // Creates the IO thread on first use, so callers need no separate init.
    initIoHandler()
    ioHandler?.post { action() }
}

/**
 * 提交到主线程执行
 */
fun postToMainThread(action: () -> Unit) {
    mainHandler.post { action() }
}

/**
 * 在主线程延迟执行；仅当 [lifecycle] 处于 RESUMED 时执行 [runnable]，[lifecycle] 为空时直接执行
 */
fun postDelayedWhenResumed(delayMs: Long, lifecycle: LifecycleOwner?, runnable: () -> Unit) {
    mainHandler.postDelayed({
        // The state is checked when the delay ends, not when posting; an owner that is not resumed
        // drops the runnable without notice.
        if (lifecycle?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            runnable()
        } else if (lifecycle == null) {
            runnable()
        }
    }, delayMs)
}

/**
 * 在主线程延迟执行，返回 [CancelHandle]；其 canceled 为 true 时不执行
 */
fun postDelayedCancelable(delayMs: Long, lifecycle: LifecycleOwner?, action: () -> Unit): CancelHandle {
    val control = CancelHandle()
    mainHandler.postDelayed({
        // Cancelling only prevents the action if done before the delay ends; the message stays
        // queued.
        if (!control.canceled) {
            if (lifecycle?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                action()
            } else if (lifecycle == null) {
                action()
            }
        }
    }, delayMs)
    return control
}
