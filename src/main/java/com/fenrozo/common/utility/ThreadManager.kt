/*
 * Holds the app's shared thread pools as lazily built singletons, each created on first access. It
 * also exposes RxJava schedulers and coroutine dispatchers that wrap these same pools, so work
 * sent through any of them shares that pool's threads and queue. Every pool uses an unbounded
 * LinkedBlockingQueue, so none grows past its core size.
 */
package com.fenrozo.common.utility

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Process
import java.util.concurrent.ThreadPoolExecutor as ThreadPool
import app.util.NamedThreadFactory
import com.fenrozo.common.utility.context.BaseApplication
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
object ThreadManager {

    /**
     * Resolved once on first read. The cast throws ClassCastException if the application's value
     * is not a Handler.
     */
    val mainHandler: Handler by lazy { BaseApplication.mainHandler.value as Handler }
    /**
     * Feeds poolSize. For example, 4 cores give 8 and 12 cores give 12, so io and network get 16
     * or 24 threads.
     */
    private val cpuCount = Runtime.getRuntime().availableProcessors()

    // At least eight threads, even on devices with fewer cores
    private val poolSize = if (cpuCount < 8) 8 else cpuCount

    /**
     * Core and maximum are equal, so this pool has a fixed size. Since core threads are not set to
     * time out, the 30 ms keep-alive has no effect.
     */
    val io: ThreadPoolExecutor by lazy {
        ThreadPool(
            poolSize * 2,
            poolSize * 2,
            30L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("thread-io", 0)
        )
    }

    val ioScheduler: Scheduler by lazy {
        Schedulers.from(io)
    }

    private val ioDispatcher by lazy {
        io.asCoroutineDispatcher()
    }


    val network: ThreadPoolExecutor by lazy {
        ThreadPool(
            poolSize * 2,
            poolSize * 2,
            30L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("thread-net", 0)
        )
    }

    val networkScheduler: Scheduler by lazy {
        Schedulers.from(network)
    }

    /**
     * With an unbounded queue, extra tasks wait in line instead of adding threads. The pool
     * therefore stays at poolSize + 1 threads and never reaches the poolSize * 2 maximum.
     */
    val async: ThreadPoolExecutor by lazy {
        ThreadPool(
            poolSize + 1,
            poolSize * 2,
            30L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("thread-async", 2)
        )
    }

    val asyncScheduler: Scheduler by lazy {
        Schedulers.from(async)
    }

    private val asyncDispatcher by lazy {
        async.asCoroutineDispatcher()
    }

    /**
     * Sized like async, so at most poolSize + 1 threads run.
     */
    val background: ThreadPoolExecutor by lazy {
        ThreadPool(
            poolSize + 1,
            poolSize * 2,
            30L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("thread-background", Process.THREAD_PRIORITY_BACKGROUND)
        )
    }

    private val backgroundScheduler by lazy {
        Schedulers.from(background)
    }

    private val backgroundDispather by lazy {
        background.asCoroutineDispatcher()
    }

    /**
     * One thread with an unbounded queue runs tasks one at a time, in submission order.
     */
    val single: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("thread-single", 0)
        )
    }

    private val singleScheduler by lazy {
        Schedulers.from(single)
    }


    private val singleDispatcher by lazy {
        single.asCoroutineDispatcher()
    }

    private val scheduled by lazy {
        Executors.newScheduledThreadPool(3, NamedThreadFactory("thread-scheduled", 0))
    }

    /**
     * Wraps its own one-thread scheduled pool, which is separate from scheduled and not stored
     * anywhere else.
     */
    val singlescheduledScheduler: Scheduler by lazy {
        Schedulers.from(Executors.newScheduledThreadPool(1, NamedThreadFactory("thread-single-scheduled", 0)))
    }

    /**
     * Like single, this runs inflation tasks one at a time, in submission order.
     */
    val inflateExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            1, 1, 0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("async-inflate-thread", 0)
        )
    }

}
