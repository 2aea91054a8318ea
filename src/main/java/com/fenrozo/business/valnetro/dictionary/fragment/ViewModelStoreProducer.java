/*
 * Function0 that looks up a ViewModelStore on demand by invoking the owner producer; the fragments
 * pass it to createViewModelLazy, so the store is looked up only when the view model is first
 * needed.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The owner producer must return a ViewModelStoreOwner, or the cast throws
        // ClassCastException; a Fragment is one.
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final Function0 ownerProducer;
}
