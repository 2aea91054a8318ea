/*
 * A stacked row of avatar circles followed by a label with the number of people studying. setData
 * caps the count at four and fills that many slots with bundled avatar drawables in list order. It
 * pads the remaining slots up to four with the empty-avatar drawable, adds the label with the
 * uncapped count, and passes the list to StackLayout with an overlap width of 5. Every avatar is a
 * Fresco SimpleDraweeView decoded at one fixed square size. That size is computed once in the
 * constructor from the application's display metrics.
 */
package com.fenrozo.business.profile.historyroom.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.widget.flowlayout.StackLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 *  历史自习室，叠叠乐视图
 */
public final class HomeAvatarStackView extends StackLayout {
    /**
     * Holds five drawables, but at most maxVisibleCount (four) of them can ever be shown.
     */
    public final List<Integer> avatarResIds;

    public final int maxVisibleCount = 4;
    public final int emptyAvatarResId;
    public final int avatarSize;

    /**
     * The capped count from the last rebuild, starting at 0, which setData uses to skip rebuilding
     * when the count is unchanged.
     */
    public int shownCount;

    public HomeAvatarStackView(@Nullable Context context) {
        this(context, null);
    }

    public HomeAvatarStackView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HomeAvatarStackView(@Nullable Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Resources resources = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "BaseApplication.instance.resources");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 30dp. At a density of 3.0 that gives
        // 90 px.
        this.avatarSize = (int) TypedValue.applyDimension(1, 30, resources.getDisplayMetrics());
        this.emptyAvatarResId = R.drawable.context_avatar_empty;
        this.avatarResIds = CollectionsKt.mutableListOf(new Integer[]{R.drawable.context_avatar_1_white_circle, R.drawable.context_avatar_2_white_circle,
                R.drawable.context_avatar_3_white_circle, R.drawable.context_avatar_4_white_circle,
                R.drawable.context_avatar_5_white_circle});
    }

    public final TextView createStudyingCountView(int count) {
        TextView textView = new TextView(this.getContext());
        // Shows the count given to setData, not the capped one, so 9 studying gives four avatars
        // and "9人自习中".
        textView.setText(count + "人自习中");
        textView.setTextColor(ContextCompat.getColor(BaseApplication.companion.getInstance(), R.color.studyroom_color_8F9294));
        // Unit 1 is dip, so the text size is 14dp rather than a scaled sp value.
        textView.setTextSize(1, 14F);
        // 16 is Gravity.CENTER_VERTICAL, which centres the label vertically beside the avatars.
        textView.setGravity(16);
        Resources resources = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "BaseApplication.instance.resources");
        // Pads the label 8dp on the left and 5dp on the top, leaving a gap after the last avatar.
        int left = (int) TypedValue.applyDimension(1, 8, resources.getDisplayMetrics());
        Resources resources2 = BaseApplication.companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "BaseApplication.instance.resources");
        textView.setPadding(left, (int) TypedValue.applyDimension(1, 5, resources2.getDisplayMetrics()), 0, 0);
        return textView;
    }

    /**
     * 创建用户头像view
     */
    public final SimpleDraweeView createAvatarView(int i) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this.getContext());
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        Intrinsics.checkNotNullExpressionValue(hierarchy, "view.hierarchy");
        hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
        ImageRequestBuilder newBuilderWithResourceId = ImageRequestBuilder.newBuilderWithResourceId(i);
        // Decodes the drawable at avatarSize square, so the bitmap is no larger than the view it
        // fills.
        newBuilderWithResourceId.setResizeOptions(ResizeOptions.forSquareSize(this.avatarSize));
        ImageRequest request = newBuilderWithResourceId.build();
        AbstractDraweeControllerBuilder pipelineBuilder = Fresco.newDraweeControllerBuilder();
        pipelineBuilder.setImageRequest(request);
        AbstractDraweeControllerBuilder pipelineBuilder2 = (PipelineDraweeControllerBuilder) pipelineBuilder;
        pipelineBuilder2.a(true);
        simpleDraweeView.setController(((PipelineDraweeControllerBuilder) pipelineBuilder2).build());

        // Fixed square layout params give every stacked avatar the same footprint.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.avatarSize, this.avatarSize);
        simpleDraweeView.setLayoutParams(params);
        return simpleDraweeView;
    }

    /**
     * 创建空用户view
     */
    public final SimpleDraweeView createEmptyAvatarView() {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this.getContext());
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        Intrinsics.checkNotNullExpressionValue(hierarchy, "view.hierarchy");
        hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
        ImageRequestBuilder newBuilderWithResourceId = ImageRequestBuilder.newBuilderWithResourceId(this.emptyAvatarResId);
        newBuilderWithResourceId.setResizeOptions(ResizeOptions.forSquareSize(this.avatarSize));
        ImageRequest request = newBuilderWithResourceId.build();
        AbstractDraweeControllerBuilder pipelineBuilder = Fresco.newDraweeControllerBuilder();
        pipelineBuilder.setImageRequest(request);
        simpleDraweeView.setController(((PipelineDraweeControllerBuilder) pipelineBuilder).build());

        // Uses the same fixed square size as real avatars, so an empty slot takes up the same
        // space in the stack.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.avatarSize, this.avatarSize);
        simpleDraweeView.setLayoutParams(params);
        return simpleDraweeView;
    }

    public final void setData(int studyingCount) {
        ArrayList<View> viewList = new ArrayList<>();
        // The count is capped at four, so 7 gives 4 and 2 stays 2. A negative value passes through
        // unchanged, and CollectionsKt.take then throws IllegalArgumentException.
        int count = RangesKt.coerceAtMost(studyingCount, this.maxVisibleCount);
        // Rebuilds when nothing positive has been shown yet or the capped count changed. When
        // shownCount is positive and equals the new capped count, the existing views are kept as
        // they are.
        if (this.shownCount <= 0 || this.shownCount != count) {
            this.shownCount = count;
            ArrayList nums = new ArrayList();

            // Takes the first count indices of avatarResIds, so count 2 gives indices 0 and 1 and
            // the first two drawables.
            Iterable avatarIds = CollectionsKt.take((Iterable) CollectionsKt.getIndices(this.avatarResIds), count);
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(avatarIds, 10));
            for (Number num : (Iterable<Number>) avatarIds) {
                collection.add(nums.add(this.avatarResIds.get(num.intValue())));
            }

            if (!nums.isEmpty()) {
                Iterator iterator = nums.iterator();
                while (iterator.hasNext()) {
                    viewList.add(createAvatarView(((Number) iterator.next()).intValue()));
                }
            }

            // Pads with empty avatars up to four slots. For example, count 1 adds three empty
            // views, and count 4 adds none.
            for (int i = this.shownCount; i < this.maxVisibleCount; i++) {
                viewList.add(createEmptyAvatarView());
            }
            // The label is added last, so it sits after the stack of avatars.
            viewList.add(createStudyingCountView(studyingCount));
            setViewList(viewList);
            setOverlapWidth(5);
        }
    }
}
