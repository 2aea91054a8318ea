package com.edu.classroom.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class IoToMainMaybe implements MaybeTransformer {
    public static final IoToMainMaybe INSTANCE = new IoToMainMaybe();

    @Override
    @NotNull
    public final Maybe apply(@NotNull Maybe it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(n.a.b.a.a.a(Dispatchers.getIO(), null, 1, null)).observeOn(n.a.b.a.a.a(Dispatchers.getMain(), null, 1, null));
    }
}
