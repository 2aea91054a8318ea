/*
 * Declares media picking from an Activity. getOpenGalleryIntent returns an Integer and Intent pair
 * or null. openCameraForResult takes an optional EventHandler and returns a String or null.
 * openGalleryForResult takes a flag, and DefaultImpls supplies a default for it when the caller
 * leaves it out.
 */
package com.fenrozo.commonbusiness.service.picker;

import android.app.Activity;
import android.content.Intent;

import app.albedor.EventHandler;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPickerService {
    @Nullable
    Pair<Integer, Intent> getOpenGalleryIntent(@NotNull Activity activity);

    @Nullable
    String openCameraForResult(@NotNull Activity activity, @Nullable EventHandler eventHandler);

    void openGalleryForResult(@NotNull Activity activity, boolean flag);

    /**
     * A static bridge for calls that omit arguments: mask marks which arguments were left out, and
     * marker must be null.
     */
    public final class DefaultImpls {
        // Bit 2 of mask means the caller left flag out, so it falls back to false.
        public static void openGalleryForResult2(IPickerService pickerService, Activity activity, boolean flag, int mask, Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException before anything is
            // dispatched.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openGalleryForResult");
            } else if ((mask & 2) != 0) {
                flag = false;
                pickerService.openGalleryForResult(activity, flag);
            } else {
                pickerService.openGalleryForResult(activity, flag);
            }
        }
    }
}
