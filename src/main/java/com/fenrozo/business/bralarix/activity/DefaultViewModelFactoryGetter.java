/*
 * Gives ViewModelLazy in BookAddingDialogActivity a lazy source for the activity's default
 * ViewModelProvider.Factory.
 */
package com.fenrozo.business.bralarix.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model factory.
public final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Held so the factory is fetched at invoke time, after the activity is attached, not when the
     * delegate is built.
     */
    public final ComponentActivity $this_defaultViewModelProviderFactory;

    public DefaultViewModelFactoryGetter(ComponentActivity activity) {
        // Arity 0 marks this as a no-argument function.
        super(0);
        this.$this_defaultViewModelProviderFactory = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        // Fails fast with the property name if the activity returns null.
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
