/*
 * Observable version of the transformer used by RxUtils.ioToMain. Subscription side effects run on
 * the coroutine IO dispatcher, and each item, error and completion is observed on the Main
 * dispatcher.
 */
package com.edu.classroom.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSchedulerKt;

public final class IoToMainObservable implements ObservableTransformer {
    public static final IoToMainObservable INSTANCE = new IoToMainObservable();

    @Override
    public final Observable apply(@NotNull Observable it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(RxSchedulerKt.asScheduler(Dispatchers.getIO())).observeOn(RxSchedulerKt.asScheduler(Dispatchers.getMain()));
    }
}
