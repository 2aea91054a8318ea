/*
 * RxJava scheduler handler that replaces the new-thread scheduler with the shared async scheduler,
 * the same one ComputationSchedulerHook returns; the default passed in is ignored.
 */
package com.fenrozo.business.main.init;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import app.common.AppExecutors;

import org.jetbrains.annotations.NotNull;

public final class NewThreadSchedulerHook<T, R> implements Function<Scheduler, Scheduler> {
    public static final NewThreadSchedulerHook INSTANCE = new NewThreadSchedulerHook();

    @Override
    public final Scheduler apply(@NotNull Scheduler it) {
        return AppExecutors.INSTANCE.getAsyncScheduler();
    }
}
