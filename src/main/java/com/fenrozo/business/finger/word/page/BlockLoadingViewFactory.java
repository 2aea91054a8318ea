/*
 * Supplies the blocking loading dialog for FingerWordFragment. LazyKt.lazy calls invoke only on
 * the first getBlockLoadingView call. The shared INSTANCE holds no state, so it can be reused.
 */
package com.fenrozo.business.finger.word.page;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.loading.dialog.LoadingDialog2;

import org.jetbrains.annotations.NotNull;

public final class BlockLoadingViewFactory extends Lambda<LoadingDialog2> implements Function0<LoadingDialog2> {
    public static final BlockLoadingViewFactory INSTANCE = new BlockLoadingViewFactory();

    public BlockLoadingViewFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final LoadingDialog2 invoke() {
        // both constructor arguments keep their defaults
        return new LoadingDialog2();
    }
}
