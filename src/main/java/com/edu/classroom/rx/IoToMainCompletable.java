package com.edu.classroom.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class IoToMainCompletable implements CompletableTransformer {
    public static final IoToMainCompletable INSTANCE = new IoToMainCompletable();

    @Override
    @NotNull
    public final Completable apply(@NotNull Completable it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(n.a.b.a.a.a(Dispatchers.getIO(), null, 1, null)).observeOn(n.a.b.a.a.a(Dispatchers.getMain(), null, 1, null));
    }
}
