package com.fenrozo.business.valnetro.dictionary.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // Called lazily on first access. The owner must be a ViewModelStoreOwner, which every
        // Fragment is.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
