package com.edu.classroom.rx;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class IoToMainSingle implements SingleTransformer {
    public static final IoToMainSingle INSTANCE = new IoToMainSingle();

    @Override
    @NotNull
    public final Single apply(@NotNull Single it) {
        Intrinsics.checkParameterIsNotNull(it, "");
        return it.subscribeOn(n.a.b.a.a.a(Dispatchers.getIO(), null, 1, null)).observeOn(n.a.b.a.a.a(Dispatchers.getMain(), null, 1, null));
    }
}
