/*
 * Once attached as an observer to a LifecycleOwner's lifecycle, on ON_DESTROY it detaches itself
 * and then removes that owner's executor from ExecutorRegistry, so each observer handles one
 * destroy.
 */
package com.welsato.common.fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.fragment.commit.ExecutorRegistry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentExecutorLifecycle implements LifecycleObserver {
    @NotNull
    public final LifecycleOwner lifecycleOwner;

    @OnLifecycleEvent(
            value = Lifecycle.Event.ON_DESTROY
    )
    public final void onLifecycleOwnerDestroy() {
        // Removed before the registry call, so no further lifecycle event reaches this observer.
        this.lifecycleOwner.getLifecycle().removeObserver((LifecycleObserver)this);
        ExecutorRegistry.instance.removeExecutor(this.lifecycleOwner);
    }

    public FragmentExecutorLifecycle(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.lifecycleOwner = owner;
    }
}
