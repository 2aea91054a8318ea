/*
 * View model base that keeps the event handler it was built with; TrackViewModelFactory supplies
 * that handler through the one-argument constructor.
 */
package com.fenrozo.commonbusiness.context;

import androidx.lifecycle.ViewModel;

import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class BaseTrackViewModel extends ViewModel {
    @NotNull
    public final EventHandler trackHandler;

    @NotNull
    public final EventHandler getTrackHandler() {
        return this.trackHandler;
    }

    public BaseTrackViewModel(@NotNull EventHandler eventHandler) {
        Intrinsics.checkNotNullParameter(eventHandler, "trackHandler");
        this.trackHandler = eventHandler;
    }
}
