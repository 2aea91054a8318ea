/*
 * Supplies a ViewModelProvider.Factory on demand: each invoke() asks the held ComponentActivity
 * for its default view-model factory, so FriendSearchActivity's ViewModelLazy can defer that
 * lookup until the view model is first read.
 */
package com.fenrozo.business;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FriendSearchActivity$DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public FriendSearchActivity$DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
