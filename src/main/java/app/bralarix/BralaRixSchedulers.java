/*
 * Holds process-wide RxJava schedulers: a work scheduler bound to the looper of the HandlerWorker
 * instance, and a general scheduler taken from a replaceable provider. Both are set in the static
 * initializer, so the first use of any member also builds the looper-backed scheduler.
 * recreateWorkScheduler rebinds workScheduler to whatever looper HandlerWorker returns at that
 * moment, and getWorkScheduler hands back the most recent one.
 */
package app.bralarix;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BralaRixSchedulers {
    public static final BralaRixSchedulers INSTANCE;
    @NotNull
    public static WorkSchedulerProvider schedulerProvider;
    public static Scheduler workScheduler;

    static {
        INSTANCE = new BralaRixSchedulers();
        // The default provider returns the shared single-thread scheduler; the field is public and
        // non-final, so it can be replaced.
        schedulerProvider = new WorkSchedulerProvider(){

            @NotNull
            @Override
            public Scheduler getScheduler() {
                Scheduler scheduler = Schedulers.single();
                Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.single()");
                return scheduler;
            }
        };
        workScheduler = AndroidSchedulers.from(HandlerWorker.Companion.getInstance().getLooper());
    }

    @JvmStatic
    @NotNull
    public static final Scheduler getWorkScheduler() {
        Scheduler scheduler = workScheduler;
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "workScheduler");
        return scheduler;
    }

    public final void recreateWorkScheduler() {
        BralaRixLog.warn("BralaRixSDK.BralaRixSchedulers", "onBralaRixThreadCreate");
        workScheduler = AndroidSchedulers.from(HandlerWorker.Companion.getInstance().getLooper());
    }

    @NotNull
    public final Scheduler getScheduler() {
        return schedulerProvider.getScheduler();
    }
}
