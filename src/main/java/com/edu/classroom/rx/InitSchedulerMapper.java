/*
 * ClassroomBootstrap installs INSTANCE as the handler for the initial main-thread scheduler. apply
 * never calls the given Callable and instead returns a scheduler over the coroutine Main
 * dispatcher, so the default main scheduler is not built through this path.
 */
package com.edu.classroom.rx;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSchedulerKt;

public final class InitSchedulerMapper<T, R> implements Function<Callable<Scheduler>, Scheduler> {

    public static final InitSchedulerMapper INSTANCE = new InitSchedulerMapper();

    @Override
    @NotNull
    public final Scheduler apply(@NotNull Callable<Scheduler> it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return RxSchedulerKt.asScheduler(Dispatchers.getMain());
    }
}
