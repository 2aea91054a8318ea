/*
 * List adapter that shows each submitted homework entry's bitmap in the preview item layout, one
 * image per row.
 */
package com.bytedance.eh.onlineclass.submit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import app.submit.SubmitEntity;

public final class OnlineHomeworkPreviewAdapter extends BaseQuickAdapter<SubmitEntity, BaseViewHolder> {
    public OnlineHomeworkPreviewAdapter() {
        super(R.layout.onlineclass_homework_preview_item, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull SubmitEntity submitEntity) {
        Bitmap bitmap = submitEntity.getBitmap();
        // Drawing a recycled Bitmap fails, so null and recycled bitmaps are skipped and the view
        // is left as it was.
        if (bitmap != null && !bitmap.isRecycled()) {
            ((ImageView) baseViewHolder.getView(R.id.submit_homework_preview)).setImageBitmap(submitEntity.getBitmap());
        }
    }
}
