/*
 * A single text tab: a centred horizontal LinearLayout holding one UHDITextView whose font, pixel
 * size and colour switch between a selected and an unselected style each time setSelected is
 * called. Tabs made through the Builder take their two text sizes, padding and text from it. They
 * then measure the text in the selected style and pin the text view to that size. The plain
 * constructors leave both sizes at 0 and the text view unpinned.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.ViewUtils;
import app.ui.font.FontFace;

import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 占卡字典列表tab
 */
public final class DictionaryTab extends LinearLayout {
   /**
    * The only child view; all text and style calls are routed to it.
    */
   @NotNull
   public final UHDITextView textView;
   /**
    * Pixel sizes used by setTextSelected; only the Builder constructor fills them, so they stay 0
    * otherwise.
    */
   public float selectedTextSize;
   public float unselectedTextSize;
   /**
    * Pixel size of the text measured in the selected style, used as the text view's fixed layout
    * size.
    */
   public int textWidth;
   public int textHeight;
   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   @JvmOverloads
   public DictionaryTab(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);


      this.textView = new UHDITextView(context);
      // Gives the tab wrap-content params when none are set yet.
      if (this.getLayoutParams() == null) {
         this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      }

      this.setOrientation(LinearLayout.HORIZONTAL);
      this.setGravity(Gravity.CENTER);
      this.textView.setGravity(Gravity.CENTER);
      this.addView((View)this.textView);
   }

   @JvmOverloads
   public DictionaryTab(@NotNull Context context, @Nullable AttributeSet attrs) {
      // Mask 4 makes the synthetic constructor replace defStyleAttr with 0 while keeping attrs.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public DictionaryTab(@NotNull Context context) {
      // Mask 6 sets both bits, so attrs becomes null and defStyleAttr 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   @Override
   public void setSelected(boolean selected) {
      // The state is passed to the text view so its state-based colours and drawables match, then
      // the font, size and colour are swapped; the style is reapplied even if the state did not
      // change.
      super.setSelected(selected);
      this.textView.setSelected(selected);
      this.setTextSelected(selected);
   }

   @NotNull
   public final String getText() {
      return this.textView.getText().toString();
   }

   public final void setText(@NotNull String value) {
      this.textView.setText((CharSequence)value);
   }

   @NotNull
   public final UHDITextView getTextView() {
      return this.textView;
   }

   /**
    * Selected uses one font face, selectedTextSize and the gray_02 colour; unselected uses another
    * face, unselectedTextSize and gray_03. Sizes are in pixels, so values from getDimension pass
    * through unscaled.
    */
   private final void setTextSelected(boolean selected) {
      if (selected) {
         ViewUtils.applyFontIfValid(this.textView, FontFace.FZLanTingHei_H_GBK);
         this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selectedTextSize);
         this.textView.setTextColor(ViewUtils.getColor((View)this.textView, R.color.uhdi_color_text_gray_02));
      } else {
         ViewUtils.applyFontIfValid(this.textView, FontFace.FZLanTingHeiS_DB1_GB);
         this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.unselectedTextSize);
         this.textView.setTextColor(ViewUtils.getColor((View)this.textView, R.color.uhdi_color_text_gray_03));
      }

   }

   public DictionaryTab(@NotNull DictionaryTab.Builder builder) {
      this(builder.getContext(), (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      this.selectedTextSize = builder.getSelectedTextSize();
      this.unselectedTextSize = builder.getUnselectedTextSize();
      this.setPadding(builder.getPaddingLeft(), builder.getPaddingTop(), builder.getPaddingRight(), builder.getPaddingBottom());
      this.setText(builder.getContent());
      // The selected style is applied first so the measurement below uses the selected font and
      // size.
      this.setTextSelected(true);
      // Rounded up to int, e.g. 57.8 px gives 58.
      this.textWidth = (int)Math.ceil(this.textView.getPaint().measureText(this.getText()));
      Paint.FontMetrics fontMetrics = this.textView.getPaint().getFontMetrics();
      // ascent is negative, so descent minus ascent is the full line height; e.g. ascent -30.2 and
      // descent 7.9 give 38.1, truncated to 38.
      this.textHeight = (int)(fontMetrics.descent - fontMetrics.ascent);
      // Pinning the text view to the measured box keeps the tab the same size when setSelected
      // later swaps fonts and sizes.
      this.textView.setLayoutParams(new LayoutParams(this.textWidth, this.textHeight));
      // New tabs start in the unselected style, while the box measured above stays fixed.
      this.setTextSelected(false);
   }

   public DictionaryTab(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; e.g. mask 6 yields
      // (context, null, 0).
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * 构建器
    */
   public static final class Builder {
      @NotNull
      public final Context context;
      /**
       * Set by the constructor, so it is never null before build.
       */
      @NotNull
      public String content;
      /**
       * Pixel sizes; both stay 0 unless setTextSizes is called.
       */
      public float selectedTextSize;
      public float unselectedTextSize;
      /**
       * Pixel paddings passed unchanged to setPadding on the built tab.
       */
      public int paddingLeft;
      public int paddingTop;
      public int paddingRight;
      public int paddingBottom;
      /**
       * 设置tab内容
       */
      @NotNull
      public final DictionaryTab.Builder setContent(@NotNull String content) {
         this.content = content;
         return this;
      }

      /**
       * 设置tab字号
       */
      @NotNull
      public final DictionaryTab.Builder setTextSizes(float selectedTextSize, float unselectedTextSize) {
         this.selectedTextSize = selectedTextSize;
         this.unselectedTextSize = unselectedTextSize;
         return this;
      }

      /**
       * 设置四面的padding
       */
      @NotNull
      public final DictionaryTab.Builder setPaddings(int left, int top, int right, int bottom) {
         this.paddingLeft = left;
         this.paddingTop = top;
         this.paddingRight = right;
         this.paddingBottom = bottom;
         return this;
      }

      /**
       * 构建
       */
      @NotNull
      public final DictionaryTab build() {
         // Each call builds a new tab from the current values, so one builder can produce several
         // tabs.
         return new DictionaryTab(this);
      }

      @NotNull
      public final Context getContext() {
         return this.context;
      }

      @NotNull
      public final String getContent() {
         return this.content;
      }

      public final float getSelectedTextSize() {
         return this.selectedTextSize;
      }

      public final float getUnselectedTextSize() {
         return this.unselectedTextSize;
      }

      public final int getPaddingLeft() {
         return this.paddingLeft;
      }

      public final int getPaddingTop() {
         return this.paddingTop;
      }

      public final int getPaddingRight() {
         return this.paddingRight;
      }

      public final int getPaddingBottom() {
         return this.paddingBottom;
      }

      public Builder(@NotNull Context context) {
         this.context = context;
         this.content = "";
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
