/*
 * Single version of the transformer used by RxUtils.ioToMain. The source subscribes on the
 * coroutine IO dispatcher, and its single success or error is delivered on the Main dispatcher.
 */
package com.edu.classroom.rx;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSchedulerKt;

public final class IoToMainSingle implements SingleTransformer {
    public static final IoToMainSingle INSTANCE = new IoToMainSingle();

    @Override
    @NotNull
    public final Single apply(@NotNull Single it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(RxSchedulerKt.asScheduler(Dispatchers.getIO())).observeOn(RxSchedulerKt.asScheduler(Dispatchers.getMain()));
    }
}
