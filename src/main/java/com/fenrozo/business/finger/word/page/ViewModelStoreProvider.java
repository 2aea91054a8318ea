/*
 * Serves as the store producer for FingerWordFragment's view model lazy. Because the store belongs
 * to the activity, the view model outlives the fragment's view. invoke needs an attached fragment,
 * since requireActivity throws otherwise.
 */
package com.fenrozo.business.finger.word.page;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the hosting activity's ViewModelStore, so the view model is shared with the activity.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity = fragment.requireActivity();
        return activity.getViewModelStore();
    }
}
