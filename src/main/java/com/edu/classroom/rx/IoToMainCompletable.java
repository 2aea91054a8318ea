/*
 * Shared transformer behind RxUtils.ioToMain for Completable. Subscription work runs on a
 * scheduler over the coroutine IO dispatcher, and completion or error arrives on one over the Main
 * dispatcher. Each apply wraps the dispatchers in new schedulers.
 */
package com.edu.classroom.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSchedulerKt;

public final class IoToMainCompletable implements CompletableTransformer {
    public static final IoToMainCompletable INSTANCE = new IoToMainCompletable();

    @Override
    @NotNull
    public final Completable apply(@NotNull Completable it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(RxSchedulerKt.asScheduler(Dispatchers.getIO())).observeOn(RxSchedulerKt.asScheduler(Dispatchers.getMain()));
    }
}
