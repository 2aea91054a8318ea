/*
 * Implements IPreviewService with empty methods. Every preview request is ignored, and the
 * IPreviewDepend passed in is never queried.
 */
package com.fenrozo.commonbusiness.service.preview;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public final class PreviewServiceNoop implements IPreviewService {
    @Override
    public void openPreviewImage(@NotNull Activity activity, @NotNull IPreviewDepend previewDepend) {
    }

    @Override
    public void openPreviewImageFromOrder(@NotNull Activity activity, @NotNull String tosKey, @NotNull String orderId) {
    }

    @Override
    public void previewImage(@NotNull Activity activity, @NotNull String imageUrl) {
    }
}
