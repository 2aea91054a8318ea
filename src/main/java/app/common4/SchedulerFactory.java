/*
 * Supplies the RxJava Scheduler that ThreadUtils2.scheduler builds lazily, so Rx work runs on the
 * same pool as getIoExecutor().
 */
package app.common4;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SchedulerFactory extends Lambda<Scheduler> implements Function0<Scheduler> {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    @Override
    @NotNull
    public final Scheduler invoke() {
        // Reading getIoExecutor() here builds the IO pool if it does not exist yet, so the pool
        // and the scheduler share the same threads.
        return Schedulers.from(ThreadUtils2.getIoExecutor());
    }

    public SchedulerFactory() {
        super(0);
    }
}
