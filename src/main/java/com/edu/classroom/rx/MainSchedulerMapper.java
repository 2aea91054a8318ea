package com.edu.classroom.rx;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class MainSchedulerMapper<T, R> implements Function<Scheduler, Scheduler> {
    public static final MainSchedulerMapper INSTANCE = new MainSchedulerMapper();

    @Override
    @NotNull
    public final Scheduler apply(@NotNull Scheduler it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return n.a.b.a.a.a(Dispatchers.getMain(), null, 1, null);
    }
}
