/*
 * Supplies preview and thumbnail rectangles, and each getter must return a non-null RectF.
 */
package app.lib.module.photosearch.api.bounds;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

public interface BoundsProvider {
    @NotNull
    RectF getPreviewBounds();

    @NotNull
    RectF getThumbnailBounds();
}
