/*
 * Builds a new LoadingDialog2 on each invoke(). FriendSearchActivity passes the shared INSTANCE to
 * LazyKt.lazy, so each activity creates its dialog once, on the first getLoadingDialog() call, and
 * reuses it afterwards.
 */
package com.fenrozo.business;

import app.loading.dialog.LoadingDialog2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FriendSearchActivity$LoadingDialogFactory extends Lambda<LoadingDialog2> implements Function0<LoadingDialog2> {
    public static final FriendSearchActivity$LoadingDialogFactory INSTANCE;

    @Override
    @NotNull
    public final LoadingDialog2 invoke() {
        return new LoadingDialog2();
    }

    public FriendSearchActivity$LoadingDialogFactory() {
        super(0);
    }

    static {
        INSTANCE = new FriendSearchActivity$LoadingDialogFactory();
    }
}
