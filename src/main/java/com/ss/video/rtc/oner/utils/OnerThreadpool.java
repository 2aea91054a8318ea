/*
 * Runs SDK work on five single-thread scheduled executors, one each for worker, signaling,
 * configure, HTTP and report tasks, all held in static volatile fields. startup must run before
 * any post call, since every post and schedule method does nothing while mIsStart is false, and a
 * null or shut-down executor is skipped. Each thread factory records its thread, so execute can
 * run a task inline when already on the target thread instead of queuing it. The worker executor
 * is created once and is left running by shutdown, while the other four are torn down and rebuilt
 * on each startup.
 */
package com.ss.video.rtc.oner.utils;

import androidx.annotation.NonNull;

import com.ss.video.rtc.oner.report.OnerReport;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class OnerThreadpool {

    public static final String TAG = "OnerThreadPool";
    public static final String THREAD_WORK_NAME = "oner-thread-worker";

    //5个线程池，分别用于不同的任务
    public static final String THREAD_SIGNALING_NAME = "oner-thread-signaling";
    public static final String THREAD_CONFIGURE_NAME = "oner-thread-configure";
    public static final String THREAD_HTTP_NAME = "oner-thread-http";
    public static final String THREAD_REPORT_NAME = "oner-thread-report";

    public static volatile ScheduledExecutorService mSignalingExecutor;
    public static volatile ScheduledExecutorService mWorkExecutor;
    public static volatile ScheduledExecutorService mConfigureExecutor;
    public static volatile ScheduledExecutorService mHttpRequestExecutor;

    public static volatile ScheduledExecutorService mReportExecutor;

    /**
     * Set by the worker thread factory, so it stays null until the worker executor creates its
     * thread, which happens when the first task arrives.
     */
    public static ThreadChecker mWorkerThreadChecker;

    public static Thread mSignalingThread;
    public static Thread mWorkerThread;
    public static Thread mConfigureThread;
    public static Thread mHttpRequestThread;
    public static Thread mReportThread;

    public static volatile boolean mIsStart;

    /**
     * Seconds to wait in each of the two waiting phases of shutdownExecutor.
     */
    public static final int THREAD_SHUTDOWN_TIME = 1;

    public static synchronized void startup() {
        // Stops the previous signaling, configure, HTTP and report executors first, so calling
        // startup twice does not leave extra threads. This can block for up to about two seconds
        // per executor.
        shutdownExecutor();

        if (mWorkExecutor == null) {
            mWorkExecutor = Executors.newSingleThreadScheduledExecutor(
                    r -> {
                        mWorkerThread = new Thread(r);
                        mWorkerThread.setName(THREAD_WORK_NAME);
                        // Each new thread copies the daemon flag of whichever thread caused its
                        // creation.
                        mWorkerThread.setDaemon(Thread.currentThread().isDaemon());
                        mWorkerThreadChecker = new ThreadChecker(mWorkerThread);
                        return mWorkerThread;
                    }
            );
        }

        mSignalingExecutor = Executors.newSingleThreadScheduledExecutor(
                r -> {
                    mSignalingThread = new Thread(r);
                    mSignalingThread.setName(THREAD_SIGNALING_NAME);
                    mSignalingThread.setDaemon(Thread.currentThread().isDaemon());
                    return mSignalingThread;
                });


        mConfigureExecutor = Executors.newSingleThreadScheduledExecutor(
                r -> {
                    mConfigureThread = new Thread(r);
                    mConfigureThread.setName(THREAD_CONFIGURE_NAME);
                    mConfigureThread.setDaemon(Thread.currentThread().isDaemon());
                    return mConfigureThread;
                });

        mHttpRequestExecutor = Executors.newSingleThreadScheduledExecutor(
                r -> {
                    mHttpRequestThread = new Thread(r);
                    mHttpRequestThread.setName(THREAD_HTTP_NAME);
                    mHttpRequestThread.setDaemon(Thread.currentThread().isDaemon());
                    return mHttpRequestThread;
                });

        mReportExecutor = Executors.newSingleThreadScheduledExecutor(
                r -> {
                    mReportThread = new Thread(r);
                    mReportThread.setName(THREAD_REPORT_NAME);
                    mReportThread.setDaemon(Thread.currentThread().isDaemon());
                    return mReportThread;
                });

        // Set last, so posts that arrive during startup are dropped rather than sent to executors
        // that are still null.
        mIsStart = true;
    }

    public static void checkIsOnWorkerThread() {
        ThreadChecker checker = mWorkerThreadChecker;
        // Throws until the worker has received its first task, because the checker is only created
        // together with the thread.
        if (checker == null) {
            throw new IllegalStateException("Not have worker thread at that time!");
        }
        checker.checkIsOnValidThread();
    }

    public static synchronized void shutdown() {
        shutdownExecutor();
        // The worker executor stays alive after shutdown; only posting to any executor is
        // disabled.
        mIsStart = false;
    }


    // work 线程的延迟任务
    public static ScheduledFuture<?> postToWorkDelayed(Runnable r, int delayMs, TimeUnit unit) {
        // Unlike the other delayed posts, this returns the future. It returns null when the pool
        // is stopped, r is null, or the executor refuses the task.
        return schedule(mWorkExecutor, r, delayMs, unit);
    }

    // work线程的任务
    public static void postToWorker(Runnable r) {
        execute(mWorkExecutor, r, mWorkerThread);
    }

    public static void postToSignaling(Runnable r) {
        execute(mSignalingExecutor, r, mSignalingThread);
    }

    public static void postToConfigure(Runnable r) {
        execute(mConfigureExecutor, r, mConfigureThread);
    }

    public static void postToHttp(Runnable r) {
        execute(mHttpRequestExecutor, r, mHttpRequestThread);
    }

    public static void postToReport(Runnable r) {
        execute(mReportExecutor, r, mReportThread);
    }

    public static void postToSignalingDelayed(Runnable r, int time, TimeUnit unit) {
        schedule(mSignalingExecutor, r, time, unit);
    }

    public static void postToConfigureDelayed(Runnable r, int time, TimeUnit unit) {
        schedule(mConfigureExecutor, r, time, unit);
    }

    public static void postToHttpDelayed(Runnable r, int time, TimeUnit unit) {
        schedule(mHttpRequestExecutor, r, time, unit);
    }

    public static void postToReportDelayed(Runnable r, int time, TimeUnit unit) {
        schedule(mReportExecutor, r, time, unit);
    }


    /**
     * Blocks the caller until the worker returns the result. Calling it from the worker thread
     * itself would wait forever, because the task queues behind the caller. Returns -1 when the
     * executor is missing or shut down, when the result is null, or on any failure. An interrupt
     * restores the interrupt flag before -1 is returned.
     */
    public static int invokeWorkerUninterruptibly(Callable<Integer> c) {
        ScheduledExecutorService executor = mWorkExecutor;
        if (executor == null || executor.isShutdown()) {
            return -1;
        }

        Future<Integer> future = mWorkExecutor.submit(c);

        try {
            Integer rtn = future.get();
            return rtn == null ? -1 : rtn;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            OnerLogUtil.e(TAG, "get exeption", e);
        } catch (Exception e) {
            OnerLogUtil.e(TAG, "get exeption", e);
        }
        return -1;
    }


    public static class ThreadChecker {
        @NonNull
        public Thread thread;

        public ThreadChecker(@NonNull Thread thread) {
            this.thread = thread;
        }

        public void checkIsOnValidThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }
    }

    /**
     * Runs r directly on the caller, ahead of anything already queued, when the caller is the
     * executor's own thread. A throw there reaches the caller instead of being logged. Before that
     * thread exists, currentThread is null and the task is queued. Nothing happens while the pool
     * is stopped.
     */
    public static void execute(ScheduledExecutorService executorService, Runnable r, Thread currentThread) {
        if (mIsStart) {
            if (r == null) {
                return;
            }
            if (isCurrentThread(currentThread)) {
                r.run();
            } else {
                executeTask(executorService, r);
            }
        }
    }

    public static boolean isCurrentThread(Thread thread) {
        return Thread.currentThread() == thread;
    }

    /**
     * Unlike execute, always queues, even when called from the executor's own thread.
     */
    public static void submit(ScheduledExecutorService executorService, Runnable r) {
        if (mIsStart && r != null) {
            executeTask(executorService, r);
        }
    }

    public static ScheduledFuture<?> schedule(ScheduledExecutorService executorService, Runnable r, int time, TimeUnit unit) {
        if (mIsStart) {
            if (r == null) {
                return null;
            }
            return scheduleTask(executorService, r, time, unit);
        }
        return null;
    }

    public static void executeTask(ExecutorService executorService, final Runnable r) {
        if (executorService != null && !executorService.isShutdown()) {
            try {
                // The wrapper catches every Throwable, so a failed task is logged as a warning and
                // reported with code 0 without ending the executor's thread.
                executorService.execute(() -> {
                    try {
                        r.run();
                    } catch (Throwable e) {
                        OnerLogUtil.w(TAG, "failed to execute task : " + ExceptionUtils.stackTrace(e));
                        OnerReport.error(0, "failed to execute task : " + ExceptionUtils.stackTrace(e), "", "", "");
                    }
                });
            } catch (RejectedExecutionException e) {
                // A rejection, such as one that races with shutdown, is logged at info level and
                // reported with code 0.
                OnerLogUtil.i(TAG, "rejected run task");
                OnerReport.error(0, "failed to execute task : " + ExceptionUtils.stackTrace(e), "", "", "");
            }
        }
    }

    public static ScheduledFuture<?> scheduleTask(ScheduledExecutorService executorService, final Runnable r, long delayMs, TimeUnit unit) {
        if (executorService != null && !executorService.isShutdown()) {
            try {
                // r is scheduled unwrapped, so a throw is held in the returned future and is not
                // logged here.
                return executorService.schedule(r, delayMs, unit);
            } catch (RejectedExecutionException e) {
                OnerLogUtil.w(TAG, "unable to schedule task:" + e.getMessage());
            }
        }
        return null;
    }

    public static Future submitTask(ExecutorService executorService, Callable c) {
        if (executorService != null && !executorService.isShutdown()) {
            // A rejection here is not caught and reaches the caller.
            return executorService.submit(c);
        }
        return null;
    }


    public static Future submitTask(ExecutorService executorService, final Runnable r) {
        if (executorService != null && !executorService.isShutdown()) {
            try {
                // Because the wrapper swallows throws, the returned future completes normally with
                // a null result even when r failed.
                return executorService.submit(() -> {
                    try {
                        r.run();
                    } catch (Throwable e) {
                        OnerLogUtil.w(TAG, "failed to submit task : " + ExceptionUtils.stackTrace(e));
                        OnerReport.error(0, "failed to execute task : " + ExceptionUtils.stackTrace(e), "", "", "");
                    }
                });
            } catch (RejectedExecutionException e) {
                OnerLogUtil.i(TAG, "rejected run task");
                OnerReport.error(0, "failed to execute task : " + ExceptionUtils.stackTrace(e), "", "", "");
            }
        }
        return null;
    }

    public static Future submitWorkerTask(Callable c) {
        return submitTask(mWorkExecutor, c);
    }

    public static void shutdownExecutor() {
        shutdownExecutor(mSignalingExecutor);
        shutdownExecutor(mConfigureExecutor);
        shutdownExecutor(mHttpRequestExecutor);
        shutdownExecutor(mReportExecutor);

        // Nulling these fields lets startup build fresh executors; the worker executor is left as
        // it is.
        mSignalingExecutor = null;
        mConfigureExecutor = null;
        mHttpRequestExecutor = null;
        mReportExecutor = null;
    }

    public static void shutdownExecutor(ExecutorService executorService) {
        if (executorService == null || executorService.isShutdown()) {
            return;
        }
        executorService.shutdown();
        try {
            // An orderly shutdown lets queued tasks finish for up to one second. After that,
            // shutdownNow interrupts running tasks and drops queued ones, with one more second to
            // finish, so a stuck executor costs about two seconds.
            boolean res = executorService.awaitTermination(THREAD_SHUTDOWN_TIME, TimeUnit.SECONDS);
            if (!res) {
                executorService.shutdownNow();
                res = executorService.awaitTermination(THREAD_SHUTDOWN_TIME, TimeUnit.SECONDS);
                if (!res) {
                    OnerLogUtil.w(TAG, "failed to shutdown !");
                }
            }
            OnerLogUtil.i(TAG, "thread quit");
        } catch (InterruptedException e) {
            executorService.shutdownNow();
        }
    }

}
