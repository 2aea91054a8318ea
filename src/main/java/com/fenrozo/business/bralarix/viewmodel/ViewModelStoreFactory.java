/*
 * Serves as the initializer for RJSdkViewStoreOwner's lazy store: each invoke returns a new, empty
 * ViewModelStore, and the lazy holder keeps the first one.
 */
package com.fenrozo.business.bralarix.viewmodel;

import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreFactory extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public static final ViewModelStoreFactory INSTANCE = new ViewModelStoreFactory();

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return new ViewModelStore();
    }

    public ViewModelStoreFactory() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }
}
