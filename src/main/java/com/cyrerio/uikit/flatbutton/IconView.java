/*
 * Shows a drawable tinted by a state-dependent color list and, once an icon size is set, scaled to
 * that size and centered in the measured bounds. Construction reads the color and size attributes,
 * then applies the tint. Construction, drawable state changes and the color setters all refresh
 * the color filter. onMeasure and setIconSize rebuild the image matrix, which only takes effect
 * after the view has a positive measured width.
 */
package com.cyrerio.uikit.flatbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class IconView extends AppCompatImageView {

    public ColorStateList iconColors;
    public float iconSize;

    // Applies the default arguments selected by the mask bits
    public IconView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 6 drops
        // both.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public IconView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be loaded first so the initial filter can see the declared colors.
        loadAttributes(context, attrs);
        updateColorFilter();
    }

    @JvmOverloads
    public IconView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public IconView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    private final void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Array indices follow this attribute order: 0 is the color, 1 the size.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.iconColor, R.attr.iconSize});
            iconColors = array.getColorStateList(0);
            // A missing size yields 0, which leaves the drawable unscaled.
            iconSize = array.getDimension(1, 0);
            array.recycle();
        }
    }

    public final void updateImageMatrix() {
        // Skipped until measurement and a nonzero size exist; onMeasure calls again later.
        if (getDrawable() != null && iconSize != 0f && getMeasuredWidth() > 0) {
            Drawable drawable = getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            int w = drawable.getIntrinsicWidth();
            Drawable drawable2 = getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable2, "drawable");
            int h = drawable2.getIntrinsicHeight();
            if (w > 0 && h > 0) {
                // Switches to MATRIX scaling, replacing any scale type set elsewhere.
                if (getScaleType() != ScaleType.MATRIX) {
                    setScaleType(ScaleType.MATRIX);
                }
                // The size is clamped to the view. For example, iconSize 24 in a 48x40 view gives
                // a 24x24 box at left 12 and top 8. A 12x12 drawable then scales by 2.
                float destWidth = Math.min(iconSize, getMeasuredWidth());
                float destHeight = Math.min(iconSize, getMeasuredHeight());
                float left = (float) Math.rint((getMeasuredWidth() - destWidth) * 0.5f);
                float top = (float) Math.rint((getMeasuredHeight() - destHeight) * 0.5f);

                Matrix m = new Matrix();
                m.setScale(destWidth / w, destHeight / h);
                m.postTranslate(left, top);

                setImageMatrix(m);
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Re-resolves the tint so pressed or disabled states pick their own color.
        updateColorFilter();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateImageMatrix();
    }

    /**
     * Set icon colors
     *
     * @param colors the colors of icon
     */
    public final void setIconColor(@NotNull ColorStateList colors) {
        Intrinsics.checkParameterIsNotNull(colors, "colors");
        iconColors = colors;

        updateColorFilter();
    }

    public static void applyIconColor(IconView iconView, int i, int i2, int i3, Object obj) {
        if (obj != null) {
            // A non-null final argument is rejected; only the mask bits choose defaults.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setIconColor");
        } else {
            if ((i3 & 1) != 0) {
                i = 0;
            }
            if ((i3 & 2) != 0) {
                i2 = 0;
            }
            iconView.applyIconColor(i, i2);
        }
    }

    public final void applyIconColor(@ColorRes int color, @ColorInt int colorValue) {
        // A color resource takes precedence over a raw color. If both are 0, the previous colors
        // stay, but the filter is still refreshed.
        if (color != 0) {
            iconColors = AppCompatResources.getColorStateList(getContext(), color);
        } else if (colorValue != 0) {
            iconColors = ColorStateList.valueOf(colorValue);
        }

        updateColorFilter();
    }

    public final void updateColorFilter() {
        if (iconColors != null) {
            // Falls back to black when the list has no entry for the current state. SRC_IN keeps
            // the drawable's alpha shape and paints it in that color.
            int colorForState = iconColors.getColorForState(getDrawableState(), Color.BLACK);
            setColorFilter(new PorterDuffColorFilter(colorForState, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Set icon size
     *
     * @param size size in pixels
     */
    public final void setIconSize(float size) {
        // An equal size returns early, avoiding an unneeded matrix rebuild.
        if (iconSize != size) {
            iconSize = size;
            updateImageMatrix();
        }
    }
}
