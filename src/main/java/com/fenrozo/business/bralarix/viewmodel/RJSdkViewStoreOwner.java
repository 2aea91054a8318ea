/*
 * Keeps one process-wide ViewModelStore behind the singleton INSTANCE, built on the first
 * getViewModelStore or getStore call through ViewModelStoreFactory. When registered as a lifecycle
 * observer, it clears that shared store on an activity's final destroy, so every holder of the
 * store loses its view models together.
 */
package com.fenrozo.business.bralarix.viewmodel;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RJSdkViewStoreOwner implements ViewModelStoreOwner, LifecycleEventObserver {
    @NotNull
    public static final RJSdkViewStoreOwner INSTANCE = new RJSdkViewStoreOwner();
    public static final Lazy viewModelStoreLazy = LazyKt.lazy(ViewModelStoreFactory.INSTANCE);

    @Override
    @NotNull
    public ViewModelStore getViewModelStore() {
        return getStore();
    }

    @Override
    public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A lifecycle owner that is not an Activity yields null here, so its destroy never
            // clears the store.
            Activity activity = source instanceof Activity ? (Activity) source : null;
            // Keep the store across configuration changes, clear it only when the activity really goes away
            if (activity != null && !activity.isChangingConfigurations()) {
                getViewModelStore().clear();
            }
        }
    }

    public final ViewModelStore getStore() {
        return (ViewModelStore) viewModelStoreLazy.getValue();
    }
}
