/*
 * Resizes and recolors the four compound drawables of a TextView, using one size and one
 * ColorStateList per side, read from XML attributes. When attributes are given, the constructor
 * reads them and calls applyIconSizes. That method collects the drawables, sets the bounds of each
 * sized one, installs them as relative drawables and then calls applyIconColors. Colors are
 * resolved again against the drawable state on every state change. Drawables set after
 * construction keep their own bounds until applyIconSizes is called again.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnodex.edu.ei.R;

import app.ui.drawable.DrawableUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A TextView with icon color and size options that applies for start, top, end and bottom icons.
 */
public class IconTextView extends AppCompatTextView {
    /**
     * Colors for each side; null leaves that side's color filter as it is.
     */
    public ColorStateList startColor;
    public ColorStateList topColor;
    public ColorStateList endColor;
    public ColorStateList bottomColor;
    /**
     * Edge lengths for each side in pixels; 0 or less keeps the drawable's current bounds.
     */
    public int startSize;
    public int topSize;
    public int endSize;
    public int bottomSize;

    @JvmOverloads
    public IconTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            // The indexes used below follow this array's order, not the start, top, end, bottom
            // order of the fields. For example, index 4 is the start color and index 5 the start
            // size.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.icon_bottom_color, R.attr.icon_bottom_size, R.attr.icon_end_color, R.attr.icon_end_size, R.attr.icon_start_color, R.attr.icon_start_size, R.attr.icon_top_color, R.attr.icon_top_size});
            this.startColor = typedArray.getColorStateList(4);
            this.topColor = typedArray.getColorStateList(6);
            this.endColor = typedArray.getColorStateList(2);
            this.bottomColor = typedArray.getColorStateList(0);
            this.startSize = typedArray.getDimensionPixelSize(5, 0);
            this.topSize = typedArray.getDimensionPixelSize(7, 0);
            this.endSize = typedArray.getDimensionPixelSize(3, 0);
            this.bottomSize = typedArray.getDimensionPixelSize(1, 0);
            typedArray.recycle();

            applyIconSizes();
        }
    }

    @JvmOverloads
    public IconTextView(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public IconTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void applyIconSizes() {
        Drawable[] compoundDrawables = this.getCompoundDrawables();
        Drawable[] compoundDrawablesRelative = this.getCompoundDrawablesRelative();

        // start 和 end 在没有相对图标时退回到 left/right 图标
        Drawable startDrawable = (Drawable) null;
        // Relative drawables are mutated so that the bounds and color filters set here stay on
        // this view's copy instead of the shared drawable state.
        Drawable checkableStart = compoundDrawablesRelative[0];
        if (checkableStart != null) {
            startDrawable = checkableStart.mutate();
        }
        if (startDrawable == null) {
            // A left drawable found here is used without mutate, and is installed below as the
            // start drawable.
            startDrawable = compoundDrawables[0];
        }
        Drawable topDrawable = null;
        // Top and bottom come only from the relative array, with no fallback to the absolute
        // array.
        Drawable checkableTop = compoundDrawablesRelative[1];
        if (checkableTop != null) {
            topDrawable = checkableTop.mutate();
        }

        Drawable endDrawable = null;
        Drawable checkableEnd = compoundDrawablesRelative[2];
        if (checkableEnd != null) {
            endDrawable = checkableEnd.mutate();
        }
        if (endDrawable == null) {
            endDrawable = compoundDrawables[2];
        }
        Drawable bottomDrawable = null;
        Drawable checkableBottom = compoundDrawablesRelative[3];
        if (checkableBottom != null) {
            bottomDrawable = checkableBottom.mutate();
        }
        if (startDrawable != null) {
            Drawable d = startDrawable;
            // setSquareBounds receives the single size value for the side; a side with size 0
            // keeps whatever bounds it already had.
            if (this.startSize > 0) {
                DrawableUtils.setSquareBounds(d, this.startSize);
            }
        }
        if (topDrawable != null) {
            Drawable d = topDrawable;
            if (this.topSize > 0) {
                DrawableUtils.setSquareBounds(d, this.topSize);
            }
        }
        if (endDrawable != null) {
            Drawable d = endDrawable;
            if (this.endSize > 0) {
                DrawableUtils.setSquareBounds(d, this.endSize);
            }
        }
        if (bottomDrawable != null) {
            Drawable d = bottomDrawable;
            if (this.bottomSize > 0) {
                DrawableUtils.setSquareBounds(d, this.bottomSize);
            }
        }
        // setCompoundDrawablesRelative uses the bounds each drawable already carries, which is why
        // the sizes are set first. Left and right drawables found above are installed as start and
        // end.
        this.setCompoundDrawablesRelative(startDrawable, topDrawable, endDrawable, bottomDrawable);
        // Colors are applied after installation because applyIconColors reads the drawables back
        // from the view.
        applyIconColors();
    }

    public final void applyIconColors() {
        int color;
        ColorStateList colorList;
        PorterDuffColorFilter colorFilter;
        // Every side is handled the same way. The color for the current drawable state, or black
        // when none matches, is applied with SRC_IN to the drawable now in that relative slot. A
        // side with no color or no drawable is skipped.
        if ((colorList = this.startColor) != null) {
            color = colorList.getColorForState(this.getDrawableState(), Color.BLACK);
            Drawable startDrawable = this.getCompoundDrawablesRelative()[0];
            if (startDrawable != null) {
                Drawable d = startDrawable;
                colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                d.setColorFilter(colorFilter);
            }
        }
        if ((colorList = this.topColor) != null) {
            color = colorList.getColorForState(this.getDrawableState(), Color.BLACK);
            Drawable topDrawable = this.getCompoundDrawablesRelative()[1];
            if (topDrawable != null) {
                Drawable d = topDrawable;
                colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                d.setColorFilter(colorFilter);
            }
        }
        if ((colorList = this.endColor) != null) {
            color = colorList.getColorForState(this.getDrawableState(), Color.BLACK);
            Drawable endDrawable = this.getCompoundDrawablesRelative()[2];
            if (endDrawable != null) {
                Drawable d = endDrawable;
                colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                d.setColorFilter(colorFilter);
            }
        }
        if ((colorList = this.bottomColor) != null) {
            color = colorList.getColorForState(this.getDrawableState(), Color.BLACK);
            Drawable bottomDrawable = this.getCompoundDrawablesRelative()[3];
            if (bottomDrawable != null) {
                Drawable d = bottomDrawable;
                colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                d.setColorFilter(colorFilter);
            }

        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Reapplies the colors so that the icons follow pressed, selected or other state changes.
        this.applyIconColors();
    }
}
