/*
 * Supplies a preview with a single image identified by a storage key, with no source view
 * rectangle and no measured container size.
 */
package com.fenrozo.business.preview;

import app.gallery.thumb.ViewRectResolver;
import com.fenrozo.common.media.common.LegendImage;
import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TosPreviewDepend implements IPreviewDepend {
    public final String tosKey;

    public TosPreviewDepend(String tosKey) {
        this.tosKey = tosKey;
    }

    @Override
    @Nullable
    public ViewRectResolver getViewRectCallback() {
        return null;
    }

    @Override
    @NotNull
    public Pair<Integer, Integer> getImageContainerSize() {
        // Returns a fixed 0 by 0 size for every key.
        return new Pair<>(0, 0);
    }

    @Override
    @NotNull
    public LegendImage getLegendImage() {
        // Only the key slot is filled; every other field is null or zero.
        return new LegendImage(null, this.tosKey, null, 0, 0, 0);
    }
}
