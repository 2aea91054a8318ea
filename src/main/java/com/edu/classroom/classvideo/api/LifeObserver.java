/*
 * Links a VideoLifecycle to an Android lifecycle: ON_START calls prepare and ON_STOP calls pause
 * on controller, which must be assigned before the owner starts.
 */
package com.edu.classroom.classvideo.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import classvideo.media.VideoLifecycle;

import org.jetbrains.annotations.NotNull;

public final class LifeObserver implements LifecycleObserver {
    @NotNull
    public VideoLifecycle controller;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        controller.prepare();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        controller.pause();
    }
}
