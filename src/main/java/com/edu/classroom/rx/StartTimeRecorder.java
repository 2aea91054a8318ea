/*
 * doOnSubscribe callback for RxUtils.measureDuration. It writes the current wall-clock
 * milliseconds into the shared LongRef, which the success consumer later subtracts from the time
 * of success.
 */
package com.edu.classroom.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref.LongRef;

public final class StartTimeRecorder<T> implements Consumer<Disposable> {
    public final LongRef $startTime;

    public StartTimeRecorder(LongRef startTime) {
        this.$startTime = startTime;
    }

    @Override
    public final void accept(Disposable it) {
        this.$startTime.element = System.currentTimeMillis();
    }
}
