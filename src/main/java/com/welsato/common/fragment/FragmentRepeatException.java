/*
 * Exception that canExecute reports when the same action arrives again within 350 ms. It is
 * dispatched with false, and the action is then rejected.
 */
package com.welsato.common.fragment;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class FragmentRepeatException extends FragmentException {
    public FragmentRepeatException(@NotNull String message, @Nullable Throwable e) {
        super(message, e);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * When bit 2 of mask is set, the cause is dropped to null. canExecute passes 2.
     */
    public FragmentRepeatException(String message, Throwable e, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : e);
    }
}
