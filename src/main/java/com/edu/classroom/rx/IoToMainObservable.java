package com.edu.classroom.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import q.b.e1;

public final class IoToMainObservable implements ObservableTransformer {
    public static final IoToMainObservable INSTANCE = new IoToMainObservable();

    @Override
    public final Observable apply(@NotNull Observable it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(n.a.b.a.a.a(e1.b(), null, 1, null)).observeOn(n.a.b.a.a.a(e1.c(), null, 1, null));
    }
}
