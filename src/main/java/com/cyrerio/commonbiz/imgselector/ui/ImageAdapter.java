/*
 * Binds each cell of the picker grid. It loads a thumbnail and marks videos whose length falls
 * outside the configured bounds as not selectable. In multi-select mode it shows either an empty
 * check circle or a number badge giving the item's place in the selection. selectModel ties the
 * shared state together: on each bind it moves any URL still listed in the config's initial images
 * into selectedList, then finds the item's index there by URL. Items that cannot be selected are
 * dimmed with a color filter.
 */
package com.cyrerio.commonbiz.imgselector.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.Config;
import com.cyrerio.commonbiz.imgselector.model.ImageModel;
import com.cyrerio.uikit.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.imageselector.model.ImageModelExtKt;
import app.imageselector.util.DisplayUtils;
import app.imageselector.util.ImageLoader;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * 图片 列表适配器
 */
public final class ImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
    @NotNull
    public Config config;
    /**
     * Holds the ordered selection, and an item's index here becomes its displayed number plus one.
     * setSelectedList stores the caller's list object itself, so items that selectModel adds show
     * up in the caller's list.
     */
    @NotNull
    public ArrayList<ImageModel> selectedList;

    public ImageAdapter() {
        super(R.layout.imgselector_item_image, new ArrayList<>());
        this.config = new Config(null, false, 0, null, 0, 0L, 0L, 0, false, null, null,
                false, null, null, false, 32767, null);
        this.selectedList = new ArrayList<>();
        // Registers the check area so that taps on it reach the adapter's child-click listener
        // instead of the item click.
        addChildClickViewIds(R.id.fl_check);
    }

    public final void setConfig(@NotNull Config config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }

    public final void setSelectedList(@NotNull ArrayList<ImageModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.selectedList = list;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ImageModel item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        float imgDefaultSize = 124.0F;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.sdv_image);
        FrameLayout flCheck = (FrameLayout) helper.getView(R.id.fl_check);
        ImageView ivUncheck = (ImageView) helper.getView(R.id.iv_uncheck);
        RoundTextView rtvNum = (RoundTextView) helper.getView(R.id.rtv_num);
        RoundTextView rtvVideoDuration = (RoundTextView) helper.getView(R.id.rtv_video_duration);
        // The thumbnail is requested at 124dp square, converted to pixels for the current screen
        // density.
        ImageLoader.displayImage(item.getUrl(), simpleDraweeView,
                DisplayUtils.dpToPx(getContext(), imgDefaultSize),
                DisplayUtils.dpToPx(getContext(), imgDefaultSize));
        // For videos, getDuration is divided by 1000 before it is compared with the configured
        // bounds. A model outside the bounds is marked not selectable, and nothing in this method
        // sets it back to true on later binds.
        if (ImageModelExtKt.isVideo(item)) {
            // 视频时长限制
            if (item.getDuration() / 1000 < config.getVideoMinDuration() ||
                    item.getDuration() / 1000 > config.getVideoMaxDuration()) {
                item.setSelectEnabled(false);
            }
        }
        // Single mode hides both the empty circle and the badge, so no selection state is drawn on
        // the cell.
        if (config.isSingle()) {
            ivUncheck.setVisibility(View.GONE);
            rtvNum.setVisibility(View.GONE);
        } else {
            if (item.isSelectEnabled()) {
                flCheck.setVisibility(View.VISIBLE);
                ivUncheck.setVisibility(View.VISIBLE);
                flCheck.setClickable(true);
            } else {
                flCheck.setVisibility(View.GONE);
                ivUncheck.setVisibility(View.GONE);
                rtvNum.setVisibility(View.GONE);
            }
            // 选择规则处理
            int index = selectModel(item);
            // The badge follows the selection index even for a disabled item, because this lookup
            // runs after the enabled branch. For example, an item at index 1 of selectedList shows
            // 2.
            if (index == -1) {
                rtvNum.setVisibility(View.GONE);
            } else {
                rtvNum.setVisibility(View.VISIBLE);
                rtvNum.setText(String.valueOf(index + 1));
            }
        }
        if (ImageModelExtKt.isVideo(item)) {
            rtvVideoDuration.setVisibility(View.VISIBLE);
            rtvVideoDuration.setText(formatDuration(item.getDuration()));
        } else {
            rtvVideoDuration.setVisibility(View.GONE);
        }
        applyCheckedMask(simpleDraweeView, item.isSelectEnabled());
    }

    public final void applyCheckedMask(SimpleDraweeView simpleDraweeView, boolean checked) {
        // A null filter clears any dimming left on a recycled view that last showed a disabled
        // item.
        if (checked) {
            simpleDraweeView.setColorFilter(null);
        } else {
            // 不可选时变灰
            simpleDraweeView.setColorFilter(DisplayUtils.INSTANCE.getColorCompat(getContext(),
                    R.color.imgselector_color_60_black), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 如果已经选中则返回索引，没有就返回-1
     * @param item model
     * @return index
     */
    public final int selectModel(ImageModel item) {
        // Initial selections are matched by URL. Once an item is moved into selectedList, its URL
        // is removed from this list, so a later rebind does not add it a second time.
        ArrayList<String> list = config.getInitImages();
        int initIndex = list.indexOf(item.getUrl());
        if (initIndex != -1) {
            // 初始选中的图片移入已选列表
            if (!selectedList.contains(item)) {
                item.setSelected(true);
                selectedList.add(item);
                list.remove(initIndex);
            }
        }
        // The index is found by URL equality, not object identity. For selectedList [a, b] and an
        // item with b's URL, the result is 1, shown as badge 2. Returns -1 when the URL is absent.
        for (int i = 0; i < selectedList.size(); i++) {
            if (Intrinsics.areEqual(selectedList.get(i).getUrl(), item.getUrl())) {
                return i;
            }
        }
        return -1;
    }

    public final String formatDuration(long duration) {
        StringCompanionObject s = StringCompanionObject.INSTANCE;
        Locale locale = Locale.getDefault();
        // Splits the duration into whole minutes and leftover seconds. For 125000 ms this gives 2
        // minutes and 125 - 120 = 5 seconds.
        Object[] args = new Object[] {
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        };
        String format = String.format(locale, "", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }
}
