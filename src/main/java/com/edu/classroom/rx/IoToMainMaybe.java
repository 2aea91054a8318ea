package com.edu.classroom.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import q.b.e1;

public final class IoToMainMaybe implements MaybeTransformer {
    public static final IoToMainMaybe INSTANCE = new IoToMainMaybe();

    @Override
    @NotNull
    public final Maybe apply(@NotNull Maybe it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(n.a.b.a.a.a(e1.b(), null, 1, null)).observeOn(n.a.b.a.a.a(e1.c(), null, 1, null));
    }
}
