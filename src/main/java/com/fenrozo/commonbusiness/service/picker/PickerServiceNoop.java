/*
 * Implements IPickerService with no behavior. Both lookups return null and the gallery call
 * returns at once, so callers must handle null results.
 */
package com.fenrozo.commonbusiness.service.picker;

import android.app.Activity;
import android.content.Intent;

import app.albedor.EventHandler;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PickerServiceNoop implements IPickerService {
    @Override
    @Nullable
    public Pair<Integer, Intent> getOpenGalleryIntent(@NotNull Activity activity) {
        return null;
    }

    @Override
    @Nullable
    public String openCameraForResult(@NotNull Activity activity, @Nullable EventHandler eventHandler) {
        // No camera is opened, and the EventHandler is never called.
        return null;
    }

    @Override
    public void openGalleryForResult(@NotNull Activity activity, boolean flag) {
    }
}
