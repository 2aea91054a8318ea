/*
 * Builds a StackLayout with a row of overlapping round avatar images followed by a pill-shaped
 * label that shows a member count. setData is the entry point. It caps the count at three visible
 * slots, fills each slot with an avatar from a fixed list of five drawables or with an empty
 * placeholder, adds the count label last, and hands the list to setViewList along with the
 * overlap. The three view factories share the size fields set in the constructor, so every child
 * is 31dp tall. currentCount remembers the last count so that a repeated call can be skipped.
 */
package com.fenrozo.business.studyroom.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundFrameLayout;
import com.cyrerio.uikit.roundview.RoundTextView;
import com.cyrerio.uikit.widget.flowlayout.StackLayout;

import app.common.ViewContextKt;
import ui.background.RadiusStyle;
import app.ui.style2.StrokeStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class HomeAvatarStackView
  extends StackLayout {

  /**
   * Overlap passed to setOverlapWidth. It is given as 15 with no dip conversion, unlike the other
   * sizes.
   */
  public final int overlapWidth2;

  /**
   * Side length in pixels of each avatar frame, also used as the label height. It is 31dp, for
   * example 62px at density 2.
   */
  public final int avatarSize;

  /**
   * Ring width in pixels, 2dp. Each image is inset by twice this value so the frame's background
   * shows around it.
   */
  public final float borderWidth;

  public final List<Integer> avatarDrawables;

  public final int emptyAvatarDrawable;

  /**
   * Number of avatar slots. Counts above it still show the real number in the label.
   */
  public final int maxVisibleCount;

  /**
   * Last count given to setData, starting at 0. It drives both the skip check and how many
   * placeholders are added.
   */
  public int currentCount;

  /**
   * Builds one filled slot: a round frame of avatarSize with a white background, holding a
   * centered Fresco image loaded from a drawable resource id. Example at density 2: avatarSize
   * 62px, borderWidth 4px, imageSize 62 - 8 = 54px, so 4px of white shows on each side.
   */
  public final View createAvatarView(int avatarResId) {
    Context context1 = this.getContext();
    RoundFrameLayout avatarContainer = new RoundFrameLayout(context1);
    avatarContainer.setLayoutParams(new ViewGroup.LayoutParams(this.avatarSize, this.avatarSize));
    avatarContainer.getDelegate().configureBackground(WhiteBorderConfig.INSTANCE);
    final class AvatarRadiusConfig extends Lambda implements Function1 {
      public final void configureAvatarRadius(@NotNull RadiusStyle style) {
        // Half the side length turns the square frame into a circle. The local class reads
        // avatarSize from the enclosing view.
        style.setCornerRadius((float) HomeAvatarStackView.this.avatarSize / 2);
      }

      @Override
      public Object invoke(Object o) {
        configureAvatarRadius((RadiusStyle) o);
        return Unit.INSTANCE;
      }

      public AvatarRadiusConfig() {
        super(1);
      }
    }
    avatarContainer.getDelegate().configureRadius(new AvatarRadiusConfig());
    int imageSize = this.avatarSize - (int) (this.borderWidth * 2);
    Context it = this.getContext();
    SimpleDraweeView view = new SimpleDraweeView(it);
    GenericDraweeHierarchy hierarchy = view.getHierarchy();
    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithResourceId(avatarResId);
    // Decoding is resized to an imageSize square, matching the slot instead of the drawable's full
    // size.
    requestBuilder.setResizeOptions(ResizeOptions.forSquareSize(imageSize));
    ImageRequest imageRequest = requestBuilder.build();
    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
    controllerBuilder.setImageRequest(imageRequest);
    ((PipelineDraweeControllerBuilder) controllerBuilder).setAutoPlayAnimations(true);
    view.setController(((PipelineDraweeControllerBuilder) controllerBuilder).build());
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize);
    params.gravity = Gravity.CENTER;
    view.setLayoutParams(params);
    avatarContainer.addView(view);
    return avatarContainer;
  }

  /**
   * Same layout as createAvatarView, but the background is transparent so no ring shows, and the
   * image is always emptyAvatarDrawable.
   */
  public final View createEmptyAvatarView() {
    Context context1 = this.getContext();
    RoundFrameLayout avatarContainer = new RoundFrameLayout(context1);
    avatarContainer.setLayoutParams(new ViewGroup.LayoutParams(this.avatarSize, this.avatarSize));
    avatarContainer.getDelegate().configureBackground(TransparentBorderConfig.INSTANCE);
    final class EmptyAvatarRadiusConfig extends Lambda implements Function1 {
      public final void configureEmptyAvatarRadius(@NotNull RadiusStyle style) {
        style.setCornerRadius((float) HomeAvatarStackView.this.avatarSize / 2);
      }

      @Override
      public Object invoke(Object o) {
        configureEmptyAvatarRadius((RadiusStyle) o);
        return Unit.INSTANCE;
      }

      public EmptyAvatarRadiusConfig() {
        super(1);
      }
    }
    avatarContainer.getDelegate().configureRadius(new EmptyAvatarRadiusConfig());
    int imageSize = this.avatarSize - (int) (this.borderWidth * 2);
    Context it = this.getContext();
    SimpleDraweeView view = new SimpleDraweeView(it);
    GenericDraweeHierarchy hierarchy = view.getHierarchy();
    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithResourceId(this.emptyAvatarDrawable);
    requestBuilder.setResizeOptions(ResizeOptions.forSquareSize(imageSize));
    ImageRequest imageRequest = requestBuilder.build();
    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
    controllerBuilder.setImageRequest(imageRequest);
    view.setController(((PipelineDraweeControllerBuilder) controllerBuilder).build());
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize);
    params.gravity = Gravity.CENTER;
    view.setLayoutParams(params);
    avatarContainer.addView(view);
    return avatarContainer;
  }

  /**
   * Rebuilds every child for a new count. Example: count 2 gives visibleCount 2, avatars 1 and 2,
   * one placeholder (i runs from 2 to 2) and the label, four views in all. Count 7 gives three
   * avatars, no placeholder and a label built from 7. A repeated count of 0 still rebuilds because
   * the skip needs a positive previous value. A negative count makes Kotlin's take throw
   * IllegalArgumentException.
   */
  public final void setData(int count) {
    ArrayList<View> viewList = new ArrayList<>();
    int visibleCount = RangesKt.coerceAtMost(count, this.maxVisibleCount);
    int previousCount = this.currentCount;
    // Nothing to rebuild when the same positive count is set again
    if (previousCount > 0 && previousCount == count) {
      return;
    }
    // Stored before building because the placeholder loop below reads the new value.
    this.currentCount = count;
    ArrayList availableIndices = new ArrayList<>();
    // Takes the indices of avatarDrawables, cut to visibleCount, so at most three of the five
    // drawables are read, always starting from the first.
    Iterable indices = CollectionsKt.take((Iterable) CollectionsKt.getIndices(this.avatarDrawables), visibleCount);
    Collection mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
    for (Number index : (Iterable<Number>) indices) {
      // Each chosen drawable id is appended to availableIndices, which the next loop turns into
      // avatar views.
      mapped.add(availableIndices.add(this.avatarDrawables.get(index.intValue())));
    }

    if (!availableIndices.isEmpty()) {
      Iterator iterator = availableIndices.iterator();
      while (iterator.hasNext()) {
        viewList.add(this.createAvatarView(((Number) iterator.next()).intValue()));
      }
    }

    // Placeholders fill the slots from the real count up to three. With a count of 3 or more this
    // loop does not run.
    for (int i = this.currentCount; i < this.maxVisibleCount; ++i) {
      viewList.add(this.createEmptyAvatarView());
    }

    // The label is always the last child and shows the full count, not the capped one.
    viewList.add(this.createCountTextView(count));
    this.setViewList(viewList);
    this.setOverlapWidth(this.overlapWidth2);
  }

  public HomeAvatarStackView(@Nullable Context context) {
    this(context, null);
  }

  /**
   * Builds the count label: a rounded gray pill with a white stroke as wide as borderWidth, the
   * same height as an avatar, 14sp text centered vertically and 8dp horizontal padding. The text
   * is the studyroom_home_avater_desc string formatted with count.
   */
  public final TextView createCountTextView(int count) {
    Context context = this.getContext();
    RoundTextView textView = new RoundTextView(context);
    textView.getDelegate().configureBackground(GrayBorderConfig.INSTANCE);
    textView.getDelegate().configureRadius(FullRadiusConfig.INSTANCE);
    final class CountTextStrokeConfig extends Lambda implements Function1 {
      public final void configureCountText(@NotNull StrokeStyle style) {
        style.setStrokeColor(ViewContextKt.getAppColor(R.color.white));
        style.setStrokeWidth(HomeAvatarStackView.this.borderWidth);
      }

      @Override
      public Object invoke(Object o) {
        configureCountText((StrokeStyle) o);
        return Unit.INSTANCE;
      }

      public CountTextStrokeConfig(int textCount) {
        super(1);
      }
    }
    textView.getDelegate().configureStroke(new CountTextStrokeConfig(count));
    textView.setHeight(this.avatarSize);
    textView.setText(BaseApplication.Companion.getInstance()
      .getString(R.string.studyroom_home_avater_desc, Integer.valueOf(count)));
    textView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(),
      R.color.studyroom_color_999CA6));
    textView.setEnabled(false);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    textView.setGravity(Gravity.CENTER_VERTICAL);
    float horizontalPadding = 8;
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    // Start and end padding are each converted from the same 8dp value.
    int paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, resources.getDisplayMetrics());
    Resources resources1 = BaseApplication.Companion.getInstance().getResources();
    textView.setPadding(paddingStart, 0,
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, resources1.getDisplayMetrics()), 0);
    return textView;
  }

  public HomeAvatarStackView(@Nullable Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * All sizes are computed once here from the application's display metrics, not from the passed
   * context.
   */
  public HomeAvatarStackView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    this.avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, resources.getDisplayMetrics());
    this.overlapWidth2 = 15;
    Resources resources1 = BaseApplication.Companion.getInstance().getResources();
    this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, resources1.getDisplayMetrics());
    // Avatar images in display order. setData shows at most maxVisibleCount of them.
    this.avatarDrawables = CollectionsKt.mutableListOf(new Integer[]{R.drawable.context_avatar_1, R.drawable.context_avatar_2,
      R.drawable.context_avatar_3, R.drawable.context_avatar_4, R.drawable.context_avatar_5});
    this.emptyAvatarDrawable = R.drawable.context_icon_empty_avatar;
    this.maxVisibleCount = 3;
  }
}
