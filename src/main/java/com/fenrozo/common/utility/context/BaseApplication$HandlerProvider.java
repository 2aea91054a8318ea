/*
 * A single shared, stateless factory used as the initializer of BaseApplication.mainHandler. Each
 * invoke builds a new Handler bound to the main thread's Looper, so sharing one Handler depends on
 * going through the lazy value.
 */
package com.fenrozo.common.utility.context;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseApplication$HandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    public static final BaseApplication$HandlerProvider INSTANCE = new BaseApplication$HandlerProvider();

    @Override
    @NotNull
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public BaseApplication$HandlerProvider() {
        super(0);
    }
}
