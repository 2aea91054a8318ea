/*
 * Supplies a Lifecycle for a floating window: the registry is created on the first getLifecycle
 * call, and events passed to dispatchLifecycleEvent only move it forward after that, so observers
 * only see events dispatched once the lifecycle has been requested.
 */
package com.fenrozo.business.studyroom.floatwindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FloatLifecycleOwner implements LifecycleOwner {

    public LifecycleRegistry lifecycleRegistry;

    // 首次使用时才创建 LifecycleRegistry
    public final void initRegistry(){
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        initRegistry();
        LifecycleRegistry registry = lifecycleRegistry;
        // Cannot throw here, because initRegistry has just set the field if it was null.
        Objects.requireNonNull(registry);
        return registry;
    }

    // 尚未创建 LifecycleRegistry 时忽略事件
    public final void dispatchLifecycleEvent(@NotNull Lifecycle.Event event) {
        if (lifecycleRegistry != null) {
            lifecycleRegistry.handleLifecycleEvent(event);
        }
    }
}
