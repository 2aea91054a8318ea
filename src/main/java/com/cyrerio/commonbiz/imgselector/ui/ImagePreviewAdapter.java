/*
 * Shows a list of image Uris, loading each into its item's image view and drawing a border
 * drawable behind the item at selectedPosition. A click on an item goes through
 * setSelectedPosition, which refreshes only the rows whose border changes, and onBindViewHolder
 * then repaints their backgrounds.
 */
package com.cyrerio.commonbiz.imgselector.ui;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belnodex.edu.ei.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImagePreviewAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {
    /**
     * -1 means nothing is selected; no adapter position equals it, so every row starts without a
     * border.
     */
    public int selectedPosition = -1;

    public ImagePreviewAdapter(@NotNull List<Uri> list) {
        super(R.layout.imgselector_preview_image, list);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder baseViewHolder, int i2) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, i2);
        View view = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // The background is set in both branches because a recycled holder would otherwise keep
        // the border from the row it showed before.
        if (this.selectedPosition == i2) {
            ((SimpleDraweeView) view.findViewById(R.id.item_image_iv)).setBackgroundResource(R.drawable.imgselector_image_border);
        } else {
            ((SimpleDraweeView) view.findViewById(R.id.item_image_iv)).setBackgroundResource(0);
        }
    }

    @Override
    public void setOnItemClick(@NotNull View view, int i2) {
        Intrinsics.checkNotNullParameter(view, "v");
        super.setOnItemClick(view, i2);
        setSelectedPosition(i2);
    }

    public final void setSelectedPosition(int i2) {
        int i3 = this.selectedPosition;
        // Selecting the current position does nothing. Moving from 2 to 5 refreshes row 2, which
        // loses its border, and row 5, which gains it. Moving from -1 refreshes only the new row,
        // since no old row had a border.
        if (i2 != i3) {
            if (i3 >= 0) {
                // The field is updated before the notifications so the rebinds read the new
                // selection.
                this.selectedPosition = i2;
                notifyItemChanged(i3);
                notifyItemChanged(i2);
                return;
            }
            this.selectedPosition = i2;
            notifyItemChanged(i2);
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(uri, "item");
        View view = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        ((SimpleDraweeView) view.findViewById(R.id.item_image_iv)).setImageURI(uri, getContext());
    }
}
