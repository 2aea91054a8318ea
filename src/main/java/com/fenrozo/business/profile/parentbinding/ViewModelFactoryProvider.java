/*
 * Returns the activity's default ViewModelProvider.Factory as a no-argument Kotlin function.
 * ViewModelLazy calls it only when the view model is first needed, so the factory is fetched
 * lazily and not in the activity's constructor.
 */
package com.fenrozo.business.profile.parentbinding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModelFactory;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        // An arity of 0 matches Function0's no-argument invoke.
        super(0);
        this.$this_viewModelFactory = componentActivity;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModelFactory.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
