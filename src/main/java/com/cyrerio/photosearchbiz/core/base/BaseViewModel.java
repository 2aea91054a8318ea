/*
 * Makes a ViewModel act as its own LifecycleOwner, so observers can be tied to the ViewModel's
 * lifetime rather than to a screen's. The registry moves to RESUMED as soon as the object is built
 * and to DESTROYED in onCleared, so observers bound to it stay active from construction until the
 * ViewModel is cleared.
 */
package com.cyrerio.photosearchbiz.core.base;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewModel extends ViewModel implements LifecycleOwner {
    @SuppressLint({"StaticFieldLeak"})
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public final void dispatchLifecycleEvent(Lifecycle.Event event) {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Reaching DESTROYED makes LiveData observers bound to this owner remove themselves.
        this.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public BaseViewModel() {
        // Field initializers run before this constructor body, so the registry already exists when
        // the event is dispatched.
        this.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }
}
