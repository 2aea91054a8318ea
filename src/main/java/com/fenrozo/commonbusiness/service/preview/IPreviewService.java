/*
 * Declares three ways to open an image preview from an Activity: from an IPreviewDepend, from a
 * tosKey with an orderId, or from an image URL string.
 */
package com.fenrozo.commonbusiness.service.preview;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface IPreviewService {
    void openPreviewImage(@NotNull Activity activity, @NotNull IPreviewDepend previewDepend);

    void openPreviewImageFromOrder(@NotNull Activity activity, @NotNull String tosKey, @NotNull String orderId);

    void previewImage(@NotNull Activity activity, @NotNull String imageUrl);
}
