package com.fenrozo.business.finger.word.page;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.edu.common.ui.loading.BlockLoadingView;

import org.jetbrains.annotations.NotNull;

public final class BlockLoadingViewFactory extends Lambda<BlockLoadingView> implements Function0<BlockLoadingView> {
    /**
     * One shared initializer. Each lazy field that uses it calls invoke once, which creates its
     * own loading view.
     */
    public static final BlockLoadingViewFactory INSTANCE = new BlockLoadingViewFactory();

    public BlockLoadingViewFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final BlockLoadingView invoke() {
        // both constructor arguments keep their defaults
        return new BlockLoadingView(null, null, 3, null);
    }
}
