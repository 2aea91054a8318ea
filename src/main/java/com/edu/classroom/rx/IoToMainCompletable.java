package com.edu.classroom.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import q.b.e1;

public final class IoToMainCompletable implements CompletableTransformer {
    public static final IoToMainCompletable INSTANCE = new IoToMainCompletable();

    @Override
    @NotNull
    public final Completable apply(@NotNull Completable it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(n.a.b.a.a.a(e1.b(), null, 1, null)).observeOn(n.a.b.a.a.a(e1.c(), null, 1, null));
    }
}
