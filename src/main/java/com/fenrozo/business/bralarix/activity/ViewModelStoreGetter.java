/*
 * Gives ViewModelLazy in BookAddingDialogActivity a lazy source for the activity's ViewModelStore.
 */
package com.fenrozo.business.bralarix.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store.
public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * The store is read only in invoke, since it is not available before the activity is attached.
     */
    public final ComponentActivity $this_viewModelStoreGetter;

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.$this_viewModelStoreGetter = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModelStoreGetter.getViewModelStore();
        // Fails fast with the property name if the activity returns a null store.
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
