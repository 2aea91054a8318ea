package com.edu.classroom.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class IoToMainObservable implements ObservableTransformer {
    public static final IoToMainObservable INSTANCE = new IoToMainObservable();

    @Override
    public final Observable apply(@NotNull Observable it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(n.a.b.a.a.a(Dispatchers.getIO(), null, 1, null)).observeOn(n.a.b.a.a.a(Dispatchers.getMain(), null, 1, null));
    }
}
