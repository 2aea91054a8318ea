/*
 * Holds back startup work until the privacy agreement is recorded. The static block sets suspended
 * from saved prefs, and addPeriod then queues periods while suspended or registers and dispatches
 * them at once otherwise. release clears the flag and hands on every queued item: main tasks and
 * periods go to the main handler, I/O tasks go to the I/O executor, and a final task clears the
 * warm-start flag.
 */
package app.init;

import com.bytedance.common.utility.Logger;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.common.AppExecutors;
import app.periodtask.ExecutorHub;
import app.periodtask.model.Period;
import app.prefs.store.LaunchPrefs;
import app.startup3.LaunchState;
import app.util.ActivityTracker;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InitTaskBarrier {

    @NotNull
    public static final InitTaskBarrier INSTANCE = new InitTaskBarrier();

    public static final LinkedList<Runnable> pendingMainTasks = new LinkedList<Runnable>();
    public static final ConcurrentLinkedQueue<Runnable> pendingIoTasks = new ConcurrentLinkedQueue<Runnable>();
    public static final LinkedList<Period> pendingPeriods = new LinkedList<Period>();

    /**
     * Volatile so that a release on one thread is seen by addPeriod on another.
     */
    public static volatile boolean suspended;

    private InitTaskBarrier() {
    }

    public final void addPeriod(@NotNull Period period) {
        Intrinsics.checkNotNullParameter(period, "period");
        if (suspended) {
            pendingPeriods.add(period);
        } else {
            ExecutorHub.register(period);
            ExecutorHub.dispatch(period);
        }
    }

    /**
     * A second call finds suspended false and does nothing.
     */
    public final void release() {
        if (suspended) {
            suspended = false;

            for (final Runnable task : pendingMainTasks) {
                AppExecutors.INSTANCE.getMainHandler().post(task);
            }
            pendingMainTasks.clear();

            for (final Runnable task : pendingIoTasks) {
                AppExecutors.INSTANCE.getIoExecutor().submit(task);
            }
            pendingIoTasks.clear();

            // Wrapping each period in PeriodTask makes register and dispatch run on the main
            // thread, after the main tasks posted above.
            for (final Period periods : pendingPeriods) {
                AppExecutors.INSTANCE.getMainHandler().post(new PeriodTask(periods));
            }
            pendingPeriods.clear();

            // Posted last, so warm start is cleared only after the queued main tasks and periods
            // have run.
            AppExecutors.INSTANCE.getMainHandler().post(ResumeTask.INSTANCE);
        }
    }

    private static final class ResumeTask implements Runnable {

        public static final ResumeTask INSTANCE = new ResumeTask();

        @Override
        public final void run() {
            LaunchState.INSTANCE.setWarmStart(false);
        }
    }

    private static final class PeriodTask implements Runnable {

        private final Period p;

        public PeriodTask(final Period p) {
            this.p = p;
        }

        @Override
        public final void run() {
            ExecutorHub.register(p);
            ExecutorHub.dispatch(p);
        }
    }

    static {
        // Init tasks stay suspended until the privacy agreement is given.
        boolean agreePrivacy = LaunchPrefs.instance.getHasAgreedPrivacy2() || !Intrinsics.areEqual("", "");

        // The same agreement value also enables activity tracking and sets the initial warm-start
        // flag.
        suspended = !agreePrivacy;
        Logger.i("InitTaskBarrier", "Suspend init task: " + suspended);
        ActivityTracker.ActivityCallbacks.trackingEnabled = agreePrivacy;
        LaunchState.INSTANCE.setWarmStart(suspended);
    }

}
