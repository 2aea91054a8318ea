/*
 * Renders an icon whose color follows the view's drawable state and whose size can be fixed
 * independently of the view's bounds. The color comes from a ColorStateList resolved against the
 * current state and applied as an SRC_IN color filter; it is resolved again whenever the drawable
 * state changes. After each measure pass the view switches to a matrix scale type. It then builds
 * a matrix that scales the drawable into a centered box of at most iconSize pixels per side.
 */
package com.bytedance.eh.onlineclass.widget;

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
import androidx.appcompat.widget.AppCompatImageView;

import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An ImageView with color and size options that applies for icons.
 */
public class IconImageView extends AppCompatImageView {
    /**
     * Target edge length of the icon in pixels; 0 leaves the drawable's normal scaling untouched.
     */
    public float iconSize;
    public ColorStateList iconColor;

    @JvmOverloads
    public IconImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, the color and size stay unset and no tint is applied until a setter
        // is called.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.icon_color, R.attr.icon_size});
            iconColor = typedArray.getColorStateList(0);
            iconSize = typedArray.getDimension(1, 0.0F);
            typedArray.recycle();

            applyIconTint();
        }
    }

    @JvmOverloads
    public IconImageView(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public IconImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param colorId color resource; takes priority when not 0.
     * @param color   used only when {@code colorId} is 0.
     */
    public final void setIconColor(@ColorRes int colorId, @ColorInt int color) {
        // A colorId of 0 together with a color of 0 keeps the current color, yet the tint is still
        // reapplied.
        if (colorId != 0) {
            this.iconColor = this.getResources().getColorStateList(colorId, this.getContext().getTheme());
        } else if (color != 0) {
            this.iconColor = ColorStateList.valueOf(color);
        }
        this.applyIconTint();
    }

    public final void setIconSize(float size) {
        // Rescaling happens only when the size changes. Before the first measure it has no effect,
        // and onMeasure applies it later.
        if (this.iconSize != size) {
            this.iconSize = size;
            this.applyIconScale();
        }
    }

    public final void applyIconTint() {
        ColorStateList stateList = this.iconColor;
        if (stateList != null) {
            // Black is used when the list has no entry for the current state; SRC_IN keeps the
            // icon's alpha and replaces its colors.
            int color = stateList.getColorForState(this.getDrawableState(), Color.BLACK);
            this.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * 将图标缩放到视图中央{@link #iconSize}大小的区域。
     */
    public final void applyIconScale() {
        if (this.getDrawable() != null) {
            // Skipped until the view is measured, and when the drawable has no positive intrinsic
            // size.
            if (this.iconSize != 0f && this.getMeasuredWidth() > 0) {
                Drawable drawable = this.getDrawable();
                int srcWidth = drawable.getIntrinsicWidth();
                Drawable drawable2 = this.getDrawable();
                int srcHeight = drawable2.getIntrinsicHeight();
                if (srcWidth > 0 && srcHeight > 0) {
                    if (this.getScaleType() != ScaleType.MATRIX) {
                        this.setScaleType(ScaleType.MATRIX);
                    }

                    // Width and height are scaled separately, so a non-square drawable is
                    // stretched to fill the box. Example: a 96x96 drawable in a 48x48 view with
                    // iconSize 24 gets a scale of 0.25 and an offset of rint(12) = 12 on each
                    // axis.
                    float scaleWidth = Math.min(this.iconSize, (float) this.getMeasuredWidth());
                    float scaleHeight = Math.min(this.iconSize, (float) this.getMeasuredHeight());
                    float dx = (float) Math.rint((this.getMeasuredWidth() - scaleWidth) * 0.5F);
                    float dy = (float) Math.rint((this.getMeasuredHeight() - scaleHeight) * 0.5F);
                    Matrix m = new Matrix();
                    m.setScale(scaleWidth / (float) srcWidth, scaleHeight / (float) srcHeight);
                    m.postTranslate(dx, dy);
                    this.setImageMatrix(m);
                }
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        this.applyIconTint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs after the superclass so that the measured width and height used by applyIconScale
        // hold the new size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.applyIconScale();
    }
}
