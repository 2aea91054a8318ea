/*
 * Shares a crop listener and a clear listener through static fields. A producer calls notifyCrop
 * with the cropped image's path and bitmap, which reaches whatever cropCallback was last set, and
 * runClear fires the clear listener. Unlike CallbackRegistry, clearAll here only drops both
 * listeners and invokes neither.
 */
package app.hooks;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CropCallbackRegistry {

    @NotNull
    public static final CropCallbackRegistry instance = new CropCallbackRegistry();
    @Nullable
    public static Function2<? super String, ? super Bitmap, Unit> cropCallback;
    @Nullable
    public static Function0<Unit> clearCallback;

    public final void setCropCallback(@Nullable Function2<? super String, ? super Bitmap, Unit> callback) {
        cropCallback = callback;
    }

    public final void setClearCallback(@Nullable Function0<Unit> callback) {
        clearCallback = callback;
    }

    public final void runClear() {
        Function0<Unit> callback = clearCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void notifyCrop(@NotNull
    String cropPath, @NotNull
    Bitmap cropBitmap) {
        // Copying to a local keeps the null check and the call on the same reference; with no
        // listener set, the crop result is simply dropped.
        Function2<? super String, ? super Bitmap, Unit> callback = cropCallback;
        if (callback != null) {
            callback.invoke(cropPath, cropBitmap);
        }
    }

    public final void clearAll() {
        cropCallback = null;
        clearCallback = null;
    }
}
