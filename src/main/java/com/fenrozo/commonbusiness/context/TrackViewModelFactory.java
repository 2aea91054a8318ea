/*
 * Creates view models, passing its event handler to any subclass of BaseTrackViewModel and leaving
 * other classes to the default no-argument creation.
 */
package com.fenrozo.commonbusiness.context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TrackViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final EventHandler handler;

    public TrackViewModelFactory(@NotNull EventHandler eventHandler) {
        Intrinsics.checkNotNullParameter(eventHandler, "handler");
        this.handler = eventHandler;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        if (BaseTrackViewModel.class.isAssignableFrom(cls)) {
            try {
                // Requires a public constructor taking exactly one EventHandler; a missing
                // constructor or a failure inside it is rethrown as a RuntimeException naming the
                // class.
                viewModel = (ViewModel) cls.getConstructor(new Class[]{EventHandler.class}).newInstance(new Object[]{this.handler});
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
            Intrinsics.checkNotNullExpressionValue(viewModel, "try {\n                mo\u2026lClass\", e)\n            }");
        } else {
            viewModel = super.create(cls);
            Intrinsics.checkNotNullExpressionValue(viewModel, "super.create(modelClass)");
        }
        return (T) viewModel;
    }
}
