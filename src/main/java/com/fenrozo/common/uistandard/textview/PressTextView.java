/*
 * Keeps a normal, a pressed and a disabled text color and combines them into one ColorStateList,
 * so the view recolors itself as its pressed and enabled state changes. The constructor,
 * setTextColor and setColors store colors in the fields and then call applyPressedColors. That
 * method fills any color still at zero and installs the list.
 */
package com.fenrozo.common.uistandard.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Text view that switches to a pressed or disabled color depending on its state.
 */
public final class PressTextView extends AppCompatTextView {
	public int textColor = Color.BLACK;
	/**
	 * Zero means not set. applyPressedColors replaces it before building the list, so a fully
	 * transparent color cannot be kept here.
	 */
	public int pressedColor;
	public int disabledColor;

	@Override
	public void setTextColor(int color) {
		// The int overload also resets the pressed and disabled colors to zero, so both are
		// derived again from the new color.
		this.textColor = color;
		this.pressedColor = 0;
		this.disabledColor = 0;
		applyPressedColors();
	}

	@Override
	public void setOnClickListener(@Nullable OnClickListener l) {
		super.setOnClickListener(l);
	}

	@JvmOverloads
	public PressTextView(@NotNull Context context,
						 @Nullable AttributeSet attrs,
						 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (attrs != null) {
			TypedArray typedArray =
				context.obtainStyledAttributes(
					attrs,
					new int[] {R.attr.textColorDisable, R.attr.textColorPressed});
			// The indexes follow the attribute array: 0 is textColorDisable and 1 is
			// textColorPressed.
			pressedColor = typedArray.getColor(1, pressedColor);
			disabledColor = typedArray.getColor(0, disabledColor);
			typedArray.recycle();
		}
		// The color the attributes gave the text becomes the normal color, replacing the black
		// default.
		ColorStateList textColors = getTextColors();
		int color = textColors.getDefaultColor();
		this.textColor = color;
		Logger.d("PressTextView", String.valueOf(color));
		applyPressedColors();
	}

	@JvmOverloads
	public PressTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@JvmOverloads
	public PressTextView(@NotNull Context context) {
		this(context, null);
	}

	public final ColorStateList createColorStateList(int normal,
													 int selected,
													 int unable) {
		// ColorStateList uses the first state spec that matches. Pressed and enabled gives
		// selected, and any disabled state gives unable even while pressed. The empty spec matches
		// everything else and gives normal.
		int colors[] = new int[] {selected, unable, normal};
		int states[][] = new int[][] {
			new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled},
			new int[] {-android.R.attr.state_enabled},
			new int[] {}
		};
		return new ColorStateList(states, colors);
	}

	public static void setColors$default(
		PressTextView pressTextView,
		int i,
		Integer num,
		Integer num2,
		int i2,
		Object obj) {
		// Mask bit 2 drops the pressed color and bit 4 drops the disabled color. With mask 4, num
		// is kept and num2 becomes null.
		if ((i2 & 2) != 0) {
			num = null;
		}
		if ((i2 & 4) != 0) {
			num2 = null;
		}
		pressTextView.setColors(i, num, num2);
	}

	public final void setColors(int i, @Nullable Integer num,
								@Nullable Integer num2) {
		this.textColor = i;
		// A null color is stored as zero, so applyPressedColors derives it.
		if (num != null) {
			pressedColor = num.intValue();
			if (num == null) {
				pressedColor = 0;
			}
		} else {
			pressedColor = 0;
		}
		if (num2 != null) {
			disabledColor = num2.intValue();
			if (num2 == null) {
				disabledColor = 0;
			}
		} else {
			disabledColor = 0;
		}
		applyPressedColors();
	}

	public final void applyPressedColors() {
		if (pressedColor == 0) {
			// Colors are compared as ints resolved through the application context. Text set to
			// the resolved text02 color gets gray_color_pressed. An unlisted color becomes its own
			// pressed color, so pressing shows no change.
			if (textColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.brand_color)) {
				pressedColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.brand_color_pressed);
			} else if (textColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text01)
				|| textColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text02)
				|| textColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text03)
				|| textColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text04)) {
				pressedColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.gray_color_pressed);
			} else if (textColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.white)) {
				pressedColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.white_color_pressed);
			} else {
				pressedColor = textColor;
			}
		}

		if (disabledColor == 0) {
			disabledColor = textColor;
		}
		// This calls the ColorStateList overload, not the int override above, so the fields are
		// not reset to zero again.
		setTextColor(
			createColorStateList(
				textColor,
				pressedColor,
				disabledColor
			)
		);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	static {
		new Companion(null);
	}
}
