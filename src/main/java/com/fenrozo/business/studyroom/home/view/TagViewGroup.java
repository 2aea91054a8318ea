/*
 * Lays out rounded text tags in a LinearLayout, optionally led by one highlighted special tag.
 * setTags and setSpecialTagAndTags each clear all children and rebuild the row through
 * createTagView or createSpecialTagView, and each tag gets an 8dp end margin. The bg_style
 * attribute, read once in the constructor, picks the background color of ordinary tags through
 * getBackgroundColor, while getTextColor picks the text color for either kind. specialTagView
 * keeps the special tag so that hideSpecialTag can hide it until the next rebuild.
 */
package com.fenrozo.business.studyroom.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewKt;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundTextView;

import java.util.Iterator;
import java.util.List;

import app.common.ViewContextKt;
import ui.background.BackgroundStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagViewGroup
  extends LinearLayout {

  /**
   * End margin in pixels after every tag, the last one included. It is 8dp.
   */
  public final int tagMarginEnd;

  /**
   * Raw bg_style value. 1 selects the darker tag background and any other value selects the
   * default.
   */
  public int backgroundStyle;

  /**
   * Special tag of the current row. It is null when the row was built by setTags or no row has
   * been built yet.
   */
  public View specialTagView;

  /**
   * Reads the single bg_style attribute, at index 0 because it is the only attribute requested. If
   * attrs is null or the attribute is absent, backgroundStyle stays 0. The array is recycled after
   * the read.
   */
  public final void parseAttributes(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.bg_style});
      this.backgroundStyle = array.getInt(0, 0);
      array.recycle();
    }

  }

  /**
   * Replaces the whole row with one ordinary tag per string, in list order. An empty list leaves
   * the group empty. Clearing specialTagView makes a later hideSpecialTag do nothing.
   */
  public final void setTags(@NotNull List<String> textList) {
    this.removeAllViews();
    this.specialTagView = null;
    Iterator<String> iterator = textList.iterator();

    while (iterator.hasNext()) {
      View tagView = this.createTagView(iterator.next());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMarginEnd(this.tagMarginEnd);
      this.addView(tagView, params);
    }

  }

  /**
   * Builds the leading tag. It uses the same 4dp radius, 4dp horizontal and 3dp vertical padding
   * and 14sp text as an ordinary tag. Its background is the fixed translucent color from
   * TagStrokeColorConfig instead of the bg_style color, and its text uses the special color.
   */
  public final View createSpecialTagView(String text) {
    Context context = this.getContext();
    RoundTextView textView = new RoundTextView(context);
    textView.getDelegate().configureRadius(SpecialTagCornerRadiusConfig.INSTANCE);
    textView.getDelegate().configureBackground(TagStrokeColorConfig.INSTANCE);
    textView.setEnabled(false);
    float horizontalPadding = 4;
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    int paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, resources.getDisplayMetrics());
    float verticalPadding = 3;
    Resources resources1 = BaseApplication.Companion.getInstance().getResources();
    int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPadding, resources1.getDisplayMetrics());
    Resources resources2 = BaseApplication.Companion.getInstance().getResources();
    int paddingEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, resources2.getDisplayMetrics());
    Resources resources3 = BaseApplication.Companion.getInstance().getResources();
    textView.setPadding(paddingStart, paddingTop, paddingEnd,
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPadding, resources3.getDisplayMetrics()));
    textView.setText(text);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    textView.setTextColor(this.getTextColor(true));
    return textView;
  }

  public final int getBackgroundColor() {
    int color;
    // bg_style 1 uses the darker tint, everything else the default one
    switch (this.backgroundStyle) {
    case 0:
      color = ViewContextKt.getAppColor(R.color.studyroom_color_f1f4ff);
      break;
    case 1:
      color = ViewContextKt.getAppColor(R.color.studyroom_color_dae3fe);
      break;
    default:
      color = ViewContextKt.getAppColor(R.color.studyroom_color_f1f4ff);
    }

    return color;
  }

  /**
   * true gives the special tag's color. false gives the brand color used for ordinary tags.
   */
  public final int getTextColor(boolean isSpecial) {
    return ViewContextKt.getAppColor(isSpecial ? R.color.studyroom_color_23beb8 : R.color.uhdi_color_brand_01);
  }

  public TagViewGroup(@NotNull Context context) {
    this(context, null);
  }

  /**
   * Builds one ordinary tag. Its background comes from getBackgroundColor, so it follows bg_style,
   * and its text uses the non-special color. Example at density 2: 8px padding left and right and
   * 6px top and bottom.
   */
  public final View createTagView(String text) {
    Context context = this.getContext();
    RoundTextView textView = new RoundTextView(context);
    textView.getDelegate().configureRadius(TagCornerRadiusConfig.INSTANCE);
    final class TagBackgroundConfig extends Lambda implements Function1 {
      public final void configureTagBackground(@NotNull BackgroundStyle style) {
        // Reads the enclosing group's backgroundStyle when this runs.
        style.setColorNormal(TagViewGroup.this.getBackgroundColor());
      }

      @Override
      public Object invoke(Object o) {
        configureTagBackground((BackgroundStyle) o);
        return Unit.INSTANCE;
      }

      public TagBackgroundConfig(String tagText) {
        super(1);
      }
    }
    textView.getDelegate().configureBackground(new TagBackgroundConfig(text));
    textView.setEnabled(false);
    float horizontalPadding = 4;
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    int paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, resources.getDisplayMetrics());
    float verticalPadding = 3;
    Resources resources1 = BaseApplication.Companion.getInstance().getResources();
    int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPadding, resources1.getDisplayMetrics());
    Resources resources2 = BaseApplication.Companion.getInstance().getResources();
    int paddingEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, resources2.getDisplayMetrics());
    Resources resources3 = BaseApplication.Companion.getInstance().getResources();
    textView.setPadding(paddingStart, paddingTop, paddingEnd,
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPadding, resources3.getDisplayMetrics()));
    textView.setText(text);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    textView.setTextColor(this.getTextColor(false));
    return textView;
  }

  public TagViewGroup(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Rebuilds the row with the special tag first, then one ordinary tag per string. The special tag
   * gets the same end margin and is stored so hideSpecialTag can reach it.
   */
  public final void setSpecialTagAndTags(@NotNull String specialTag, @NotNull List<String> textList) {
    this.removeAllViews();
    this.specialTagView = this.createSpecialTagView(specialTag);
    LinearLayout.LayoutParams specialParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    specialParams.setMarginEnd(this.tagMarginEnd);
    this.addView(this.specialTagView, specialParams);
    Iterator<String> iterator = textList.iterator();

    while (iterator.hasNext()) {
      View tagView = this.createTagView(iterator.next());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMarginEnd(this.tagMarginEnd);
      this.addView(tagView, params);
    }

  }

  /**
   * Sets the special tag to GONE so it takes no space in the row. The view is not removed, and a
   * later setSpecialTagAndTags builds a fresh one. Does nothing when specialTagView is null.
   */
  public final void hideSpecialTag() {
    View specialTag = this.specialTagView;
    if (specialTag != null) {
      ViewKt.setGone(specialTag, true);
    }

  }

  /**
   * tagMarginEnd uses the application's display metrics. parseAttributes runs after super, so
   * backgroundStyle is set before any tag is built.
   */
  public TagViewGroup(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    this.tagMarginEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
    this.parseAttributes(context, attrs);
  }
}
