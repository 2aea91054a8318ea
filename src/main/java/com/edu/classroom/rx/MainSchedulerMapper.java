/*
 * ClassroomBootstrap installs INSTANCE as the main-thread scheduler handler. The scheduler
 * RxAndroid supplies is discarded, and each call returns a new wrapper over the coroutine Main
 * dispatcher.
 */
package com.edu.classroom.rx;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSchedulerKt;

public final class MainSchedulerMapper<T, R> implements Function<Scheduler, Scheduler> {
    public static final MainSchedulerMapper INSTANCE = new MainSchedulerMapper();

    @Override
    @NotNull
    public final Scheduler apply(@NotNull Scheduler it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return RxSchedulerKt.asScheduler(Dispatchers.getMain());
    }
}
