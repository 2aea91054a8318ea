/*
 * RxJava scheduler handler that replaces the single scheduler with the single scheduler from
 * AppExecutors, ignoring the default passed in; GlobalThreadInitAction installs it.
 */
package com.fenrozo.business.main.init;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import app.common.AppExecutors;

import org.jetbrains.annotations.NotNull;

public final class SingleSchedulerHook<T, R> implements Function<Scheduler, Scheduler> {
    public static final SingleSchedulerHook INSTANCE = new SingleSchedulerHook();

    @Override
    public final Scheduler apply(@NotNull Scheduler it) {
        return AppExecutors.INSTANCE.getSingleScheduler();
    }
}
