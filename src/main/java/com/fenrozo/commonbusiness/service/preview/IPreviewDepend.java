/*
 * Supplies what an image preview needs: a container size as a pair of Integers, a non-null
 * LegendImage and a ViewRectResolver that may be null.
 */
package com.fenrozo.commonbusiness.service.preview;

import com.fenrozo.common.media.common.LegendImage;

import app.gallery.thumb.ViewRectResolver;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPreviewDepend {
    @NotNull
    Pair<Integer, Integer> getImageContainerSize();

    @NotNull
    LegendImage getLegendImage();

    @Nullable
    ViewRectResolver getViewRectCallback();
}
