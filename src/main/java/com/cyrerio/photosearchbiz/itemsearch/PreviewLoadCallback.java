/*
 * Holds a zoomable image view and its placeholder, and when invoked with a loaded Bitmap it puts
 * the bitmap into the image and hides the placeholder. The views are fixed at construction, so
 * each load needs its own instance bound to its target pair.
 */
package com.cyrerio.photosearchbiz.itemsearch;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.uikit.scale.PinchImageView;

import app.common4.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the loaded landscape preview and hides its placeholder.
 */
public final class PreviewLoadCallback extends Lambda implements Function1 {
    public final PinchImageView image;
    public final ImageView holder;

    public final void onImageLoaded(@NotNull Bitmap it) {
        image.setImageBitmap(it);
        ViewUtilsKt.setGone(holder);
    }

    @Override
    public Object invoke(Object bitmap) {
        // Returning Unit.INSTANCE meets the Function1 contract of a Kotlin function that returns
        // Unit.
        onImageLoaded((Bitmap) bitmap);
        return Unit.INSTANCE;
    }

    public PreviewLoadCallback(PinchImageView image, ImageView holder) {
        super(1);
        this.image = image;
        this.holder = holder;
    }
}
