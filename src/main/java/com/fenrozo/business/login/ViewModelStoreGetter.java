/*
 * Supplies the given activity's ViewModelStore as a no-argument Kotlin function, so ViewModelLazy
 * in LoginActivity keeps the login view model in that activity's store, which persists across
 * configuration changes.
 */
package com.fenrozo.business.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreGetter(ComponentActivity activity) {
        // The 0 passed up is the arity of this function.
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
