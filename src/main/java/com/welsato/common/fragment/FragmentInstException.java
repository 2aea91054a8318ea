/*
 * Exception reported through ErrorDispatcher when an action cannot yield a fragment: it was
 * already executed, it names neither a fragment nor a class, or instantiation failed.
 */
package com.welsato.common.fragment;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class FragmentInstException extends FragmentException {
    public FragmentInstException(@NotNull String message, @Nullable Throwable e) {
        super(message, e);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * When bit 2 of mask is set, the cause becomes null. Every caller in this document passes 2
     * with a null cause.
     */
    public FragmentInstException(String message, Throwable e, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : e);
    }
}
