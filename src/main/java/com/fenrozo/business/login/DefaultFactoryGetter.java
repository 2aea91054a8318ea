/*
 * Lazily supplies the given activity's default ViewModelProvider.Factory as a no-argument Kotlin
 * function, for use as the factory source of a ViewModelLazy; LoginActivity overrides that default
 * to return its TrackViewModelFactory.
 */
package com.fenrozo.business.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryGetter(ComponentActivity activity) {
        // The 0 passed up is the arity of this function.
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
