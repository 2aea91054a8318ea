/*
 * Gives a text view colours for its normal, pressed and disabled states. The constructor reads
 * optional pressed and disabled colours from XML, takes the normal colour from the current text
 * colours, and calls updateTextColor, which fills any colour still at 0 and applies the state
 * list. setTextColor(int) clears both extra colours so that they are derived again from the new
 * colour.
 */
package com.bytedance.uikit.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;

import app.util4.AppLogger;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PressTextView extends AppCompatTextView {
   public int textColor = -1;
   public int pressedColor;
   public int disabledColor;

   static {
      new PressTextView.Companion((DefaultConstructorMarker)null);
   }

   // Applies the default arguments selected by the mask bits.
   public PressTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void updateTextColor() {
      // A value of 0 counts as unset. If the normal colour equals uikit_color_white, the shade
      // becomes uikit_white_color_pressed; otherwise it is the normal colour itself. The disabled
      // colour below follows the same rule.
      if (this.pressedColor == 0) {
         this.pressedColor = this.textColor == ContextCompat.getColor(this.getContext(), R.color.uikit_color_white) ? ContextCompat.getColor(this.getContext(), R.color.uikit_white_color_pressed) : this.textColor;
      }

      if (this.disabledColor == 0) {
         this.disabledColor = this.textColor == ContextCompat.getColor(this.getContext(), R.color.uikit_color_white) ? ContextCompat.getColor(this.getContext(), R.color.uikit_white_color_pressed) : this.textColor;
      }

      // This calls the ColorStateList overload, not the int override, so the colours are not reset
      // again.
      this.setTextColor(this.createStateList(this.textColor, this.pressedColor, this.disabledColor));
   }

   @Override
   public void setTextColor(int color) {
      this.textColor = color;
      this.pressedColor = 0;
      this.disabledColor = 0;
      this.updateTextColor();
   }

   @JvmOverloads
   public PressTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (attrs != null) {
         TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.textColorDisable, R.attr.textColorPressed});
         // Indexes follow the order of the array above: 1 is textColorPressed and 0 is
         // textColorDisable. A missing attribute keeps the current value of 0.
         this.pressedColor = array.getColor(1, this.pressedColor);
         this.disabledColor = array.getColor(0, this.disabledColor);
         array.recycle();
      }

      ColorStateList textColors = this.getTextColors();
      this.textColor = textColors.getDefaultColor();
      AppLogger.INSTANCE.logDebug("PressTextView", String.valueOf(this.textColor));
      this.updateTextColor();
   }

   public final ColorStateList createStateList(int normalColor, int pressedColor, int disabledColor) {
      int[] colors = new int[]{pressedColor, disabledColor, normalColor};
      // The first row whose states match supplies the colour. Row one needs both listed states.
      // Row two matches when the second state is absent, as its negative id asks. The empty last
      // row matches anything, so the normal colour is the fallback.
      return new ColorStateList(new int[][]{new int[]{16842919, 16842910}, new int[]{-16842910}, new int[0]}, colors);
   }

   @JvmOverloads
   public PressTextView(@NotNull Context context) {
      // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public PressTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
