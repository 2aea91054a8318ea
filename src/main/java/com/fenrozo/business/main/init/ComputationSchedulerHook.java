/*
 * RxJava scheduler handler that swaps the computation scheduler for the shared async scheduler
 * from AppExecutors; GlobalThreadInitAction installs it.
 */
package com.fenrozo.business.main.init;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import app.common.AppExecutors;

import org.jetbrains.annotations.NotNull;

public final class ComputationSchedulerHook<T, R> implements Function<Scheduler, Scheduler> {
    public static final ComputationSchedulerHook INSTANCE = new ComputationSchedulerHook();

    /**
     * The default scheduler passed in is ignored.
     */
    @Override
    public final Scheduler apply(@NotNull Scheduler it) {
        return AppExecutors.INSTANCE.getAsyncScheduler();
    }
}
