/*
 * Binds one row of the album list: a 40dp cover, the album name, and the image count filled into a
 * string resource. Text colors and the row background come from the current theme style, which
 * convert reads on every bind. A footer view is made visible only on the last row.
 */
package com.cyrerio.commonbiz.imgselector.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;

import app.imageselector.ImageSelectorTheme;
import app.imageselector.model.ImageAlbum;
import app.imageselector.util.DisplayUtils;
import app.imageselector.util.ImageLoader;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 相册列表适配器
 */
public final class ImageAlbumAdapter extends BaseQuickAdapter<ImageAlbum, BaseViewHolder> {
    /**
     * Starts as the light style, and setStyle replaces it. Rows bound after the change pick up the
     * new colors, while rows already on screen keep the old ones until they are rebound.
     */
    @NotNull
    public ImageSelectorTheme.ThemeStyle style;

    public ImageAlbumAdapter() {
        super(R.layout.imgselector_item_album, new ArrayList<>());
        this.style = ImageSelectorTheme.PROVIDER.getLightStyle();
        // Registers the whole row container for child clicks, so a tap on a row is delivered
        // through the child-click listener.
        addChildClickViewIds(R.id.cl_container);
    }

    public final void setStyle(@NotNull ImageSelectorTheme.ThemeStyle themeStyle) {
        Intrinsics.checkNotNullParameter(themeStyle, "<set-?>");
        this.style = themeStyle;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ImageAlbum item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        SimpleDraweeView sdvCover = (SimpleDraweeView) helper.getView(R.id.sdv_cover);
        TextView tvAlbumName = (TextView) helper.getView(R.id.tv_album_name);
        TextView ivCount = (TextView) helper.getView(R.id.iv_count);
        ConstraintLayout clContainer = (ConstraintLayout) helper.getView(R.id.cl_container);
        View vFoot = helper.getView(R.id.v_foot);
        float size = 40.0F;
        ImageLoader.displayImage(item.getCoverImageUrl(), sdvCover,
                DisplayUtils.dpToPx(getContext(), size),
                DisplayUtils.dpToPx(getContext(), size));
        tvAlbumName.setText(item.getAlbumName());
        ivCount.setText(getContext().getResources().getString(
                R.string.imgselector_album_count, item.getImages().size()));
        tvAlbumName.setTextColor(getContext().getResources().getColor(style.getAccentColor()));
        ivCount.setTextColor(getContext().getResources().getColor(style.getHintColor()));
        clContainer.setBackgroundResource(style.getItemBackground());
        // Compares the holder's adapter position with the last data index. With 5 albums only
        // position 4 shows the footer, and a recycled holder that moves elsewhere has the footer
        // hidden again.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            vFoot.setVisibility(View.VISIBLE);
        } else {
            vFoot.setVisibility(View.GONE);
        }
    }
}
