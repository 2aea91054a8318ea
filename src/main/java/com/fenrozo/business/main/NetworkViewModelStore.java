/*
 * Function0 that returns the given activity's ViewModelStore. ViewModelLazy uses it, so the
 * network status ViewModel is looked up in the activity's own store and kept there.
 */
package com.fenrozo.business.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $activity;

    public NetworkViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.$activity.getViewModelStore();
    }
}
