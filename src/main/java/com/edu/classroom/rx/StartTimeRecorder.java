package com.edu.classroom.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import p.h0.d.i0;

public final class StartTimeRecorder<T> implements Consumer<Disposable> {
    public final i0 $startTime;

    public StartTimeRecorder(i0 startTime) {
        this.$startTime = startTime;
    }

    @Override
    public final void accept(Disposable it) {
        this.$startTime.a = System.currentTimeMillis();
    }
}
