/*
 * Maybe version of the IO-to-main transformer used by RxUtils.ioToMain. The upstream subscribes on
 * the coroutine IO dispatcher, and success, empty completion and errors arrive on the Main
 * dispatcher.
 */
package com.edu.classroom.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSchedulerKt;

public final class IoToMainMaybe implements MaybeTransformer {
    public static final IoToMainMaybe INSTANCE = new IoToMainMaybe();

    @Override
    @NotNull
    public final Maybe apply(@NotNull Maybe it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(RxSchedulerKt.asScheduler(Dispatchers.getIO())).observeOn(RxSchedulerKt.asScheduler(Dispatchers.getMain()));
    }
}
