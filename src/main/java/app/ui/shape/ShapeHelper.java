/*
 * Builds a view's background and pressed text color from styled attributes or from setters. The
 * constructor only reads attributes into the public fields and resolves unset pressed colors;
 * nothing is drawn until applyBackground runs, which each setter calls. applyBackground uses a
 * RippleDrawable on API 21+ when ripples are enabled, and otherwise a pressed/unpressed
 * StateListDrawable. applyShape paints color, corners and stroke onto the GradientDrawable fields,
 * which are reused.
 */
package app.ui.shape;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeHelper {
	public final View view;
	public final Context context;
	public final GradientDrawable normalDrawable = new GradientDrawable();
	public final GradientDrawable pressDrawable = new GradientDrawable();
	public int backgroundColor;
	public int backgroundPressColor;
	public int cornerRadius;
	public int strokeWidth;
	public int strokeColor;
	public int strokePressColor;
	public int textPressColor;
	public boolean radiusHalfHeight;
	public boolean widthHeightEqual;
	public int cornerRadiusTopLeft;
	public int cornerRadiusTopRight;
	public int cornerRadiusBottomRight;
	public int cornerRadiusBottomLeft;
	public boolean rippleEnable;
	/**
	 * Scratch array reused by applyShape for GradientDrawable's eight corner values: an x and y
	 * pair for top-left, top-right, bottom-right and bottom-left, in that order.
	 */
	public final float[] cornerRadii = new float[8];

	public ShapeHelper(@NotNull View view, @NotNull Context context, @Nullable AttributeSet attrs){
		this.view = view;
		this.context = context;

		this.readAttributes(this.context, attrs);
	}

	/**
	 * With null attrs nothing is read and resolveDefaults is skipped, so every field keeps its
	 * Java default of zero or false, including rippleEnable.
	 */
	public final void readAttributes(Context context, AttributeSet attrs){
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
					R.attr.rv_backgroundColor,
					R.attr.rv_backgroundPressColor,
					R.attr.rv_colorDisable,
					R.attr.rv_colorDisableEnd,
					R.attr.rv_colorDisableStart,
					R.attr.rv_colorDisableText,
					R.attr.rv_colorNormal,
					R.attr.rv_colorNormalEnd,
					R.attr.rv_colorNormalStart,
					R.attr.rv_colorNormalText,
					R.attr.rv_colorPressed,
					R.attr.rv_colorPressedEnd,
					R.attr.rv_colorPressedStart,
					R.attr.rv_colorPressedText,
					R.attr.rv_colorRippleNormal,
					R.attr.rv_colorRipplePressed,
					R.attr.rv_cornerRadius,
					R.attr.rv_cornerRadius_BL,
					R.attr.rv_cornerRadius_BR,
					R.attr.rv_cornerRadius_TL,
					R.attr.rv_cornerRadius_TR,
					R.attr.rv_gradientOrientation,
					R.attr.rv_isRadiusHalfHeight,
					R.attr.rv_isRippleEnable,
					R.attr.rv_isWidthHeightEqual,
					R.attr.rv_radius_BL,
					R.attr.rv_radius_BR,
					R.attr.rv_radius_TL,
					R.attr.rv_radius_TR,
					R.attr.rv_strokeColor,
					R.attr.rv_strokeDisableColor,
					R.attr.rv_strokePressColor,
					R.attr.rv_strokeWidth,
					R.attr.rv_textPressColor
			});

			// Indices are positions in the array above, so index 0 is rv_backgroundColor and index
			// 33 is rv_textPressColor; reordering that array shifts every read.
			backgroundColor = array.getColor(0, 0);
			// -1 marks "not set" and is resolved in resolveDefaults; an explicit value, including
			// opaque white, is read again after that.
			backgroundPressColor = array.getColor(1, -1);
			cornerRadius = array.getDimensionPixelSize(16, 0);
			strokeWidth = array.getDimensionPixelSize(32, 0);
			strokeColor = array.getColor(29, 0);
			strokePressColor = array.getColor(31, -1);
			textPressColor = array.getColor(33, -1);
			radiusHalfHeight = array.getBoolean(22, false);
			widthHeightEqual = array.getBoolean(24, false);
			cornerRadiusTopLeft = array.getDimensionPixelSize(19, 0);
			cornerRadiusTopRight = array.getDimensionPixelSize(20, 0);
			cornerRadiusBottomLeft = array.getDimensionPixelSize(17, 0);
			cornerRadiusBottomRight = array.getDimensionPixelSize(18, 0);
			// Ripples default to enabled when the attribute is absent.
			rippleEnable = array.getBoolean(23, true);

			this.resolveDefaults();
			if (array.hasValue(1)) {
				backgroundPressColor = array.getColor(1, 0);
			}
			if (array.hasValue(31)) {
				strokePressColor = array.getColor(31, 0);
			}
			if (array.hasValue(33)) {
				textPressColor = array.getColor(33, 0);
			}

			// Recycling has to wait until after the hasValue checks above, which still read the
			// array.
			array.recycle();
		}
	}

	/**
	 * Takes dp and stores pixels, so at density 2.0 a value of 8 becomes 16.
	 */
	public final void setCornerRadius(@Dimension(unit = Dimension.DP) int value){
		cornerRadius = this.dpToPx((float)value);
		this.applyBackground();
	}

	public final void setTextPressColor(int value){
		textPressColor = value;
		this.applyBackground();
	}

	public final void setBackgroundColor(int value){
		backgroundColor = value;
		this.applyBackground();
	}

	/**
	 * Swaps each -1 press color for its normal counterpart so the pressed look matches the normal
	 * one unless set. It must run after the normal colors are read.
	 */
	public final void resolveDefaults(){
		if (backgroundPressColor == -1) {
			backgroundPressColor = backgroundColor;
		}

		if (strokePressColor == -1) {
			strokePressColor = strokeColor;
		}

		if (textPressColor == -1) {
			// Falls back to the view's current text color; Integer.MAX_VALUE means no pressed text color
			ColorStateList colors;
			View target;
			if (this.view instanceof TextView) {
				target = this.view;
			}else {
				target = null;
			}

			// The value cast is either a View already checked to be a TextView or null, so the
			// cast cannot throw.
			final TextView textView = (TextView)target;
			if (textView != null) {
				colors = textView.getTextColors();
			} else {
				colors = null;
			}

			textPressColor = colors != null ? colors.getDefaultColor() : Integer.MAX_VALUE;
		}
	}

	public final void applyBackground(){
		StateListDrawable stateDrawable = new StateListDrawable();
		// On this path the ripple color list shows backgroundPressColor while pressed, focused or
		// activated, over normalDrawable as content; pressDrawable goes unused here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && rippleEnable) {
			this.applyShape(normalDrawable, backgroundColor, strokeColor);
			ColorStateList colorStateList = createColorStateList(backgroundColor, backgroundPressColor);
			RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, normalDrawable, null);
			this.view.setBackground(rippleDrawable);
		}else {
			this.applyShape(normalDrawable, backgroundColor, strokeColor);
			stateDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
			// The pressed entry is added only if at least one press color differs from the
			// MAX_VALUE marker; a marker on either part falls back to that part's normal color.
			if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
				GradientDrawable shape = pressDrawable;
				int pressColor = backgroundPressColor;
				if (pressColor == Integer.MAX_VALUE) {
					pressColor = backgroundColor;
				}

				int pressStrokeColor = strokePressColor;
				if (pressStrokeColor == Integer.MAX_VALUE) {
					pressStrokeColor = strokeColor;
				}

				this.applyShape(shape, pressColor, pressStrokeColor);
				stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
			}

			// setBackground exists from API 16, and earlier releases need setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				this.view.setBackground(stateDrawable);
			} else {
				this.view.setBackgroundDrawable(stateDrawable);
			}
		}

		// Pairs the view's current default text color (unpressed) with textPressColor (pressed),
		// and is skipped for non-TextViews or the MAX_VALUE marker.
		if (this.view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
			ColorStateList textColor = ((TextView)this.view).getTextColors();
			ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{
					textColor.getDefaultColor(),
					textPressColor
			});

			((TextView)this.view).setTextColor(colorStateList);
		}
	}

	public final void applyShape(GradientDrawable drawable, int color, int strokeColor){
		drawable.setColor(color);
		// Per-corner radii take over once any one of them is positive; otherwise the single
		// cornerRadius rounds every corner. For example, only top-left at 6 gives radii
		// 6,6,0,0,0,0,0,0.
		if (cornerRadiusTopLeft <= 0 && cornerRadiusTopRight <= 0 && cornerRadiusBottomRight <= 0 && cornerRadiusBottomLeft <= 0){
			drawable.setCornerRadius(cornerRadius);
		}else {
			float[] corners = cornerRadii;
			corners[0] = (float)cornerRadiusTopLeft;
			corners[1] = (float)cornerRadiusTopLeft;
			corners[2] = (float)cornerRadiusTopRight;
			corners[3] = (float)cornerRadiusTopRight;
			corners[4] = (float)cornerRadiusBottomRight;
			corners[5] = (float)cornerRadiusBottomRight;
			corners[6] = (float)cornerRadiusBottomLeft;
			corners[7] = (float)cornerRadiusBottomLeft;
			drawable.setCornerRadii(corners);
		}

		drawable.setStroke(strokeWidth, strokeColor);
	}

	public final boolean isRadiusHalfHeight(){
		return radiusHalfHeight;
	}

	public final boolean isWidthHeightEqual(){
		return widthHeightEqual;
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: density 2.625 and 10dp give
	 * 26.25 + 0.5, stored as 26.
	 */
	public final int dpToPx(float dp) {
		Resources resources = context.getResources();
		Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
		return (int)(resources.getDisplayMetrics().density * dp + 0.5F);
	}

	/**
	 * ColorStateList uses the first state set that matches, so the empty set, which matches
	 * anything, must stay last to act as the fallback color.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public final ColorStateList createColorStateList(int  color, int  pressedColor){
		return new ColorStateList(
				new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_activated}, new int[0]},
				new int[]{pressedColor, pressedColor, pressedColor, color});
	}

	public static final class Companion {
	}
}
