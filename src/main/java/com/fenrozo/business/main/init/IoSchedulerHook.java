/*
 * RxJava scheduler handler that replaces the IO scheduler with the IO scheduler from AppExecutors,
 * ignoring the default passed in; GlobalThreadInitAction installs it.
 */
package com.fenrozo.business.main.init;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import app.common.AppExecutors;

import org.jetbrains.annotations.NotNull;

public final class IoSchedulerHook<T, R> implements Function<Scheduler, Scheduler> {
    public static final IoSchedulerHook INSTANCE = new IoSchedulerHook();

    @Override
    public final Scheduler apply(@NotNull Scheduler it) {
        return AppExecutors.INSTANCE.getIoScheduler();
    }
}
