/*
 * Builds a state-list background from three gradient layers: normal, pressed and checked. Their
 * colors, corner radii, stroke and gradient direction come from public fields or from XML
 * attributes. Loading the attributes fills the fields, then updateDrawables pushes them into each
 * GradientDrawable and registers each layer with the state list once, guarded by the added flags.
 * The pressed and checked layers take the normal values for any part they leave unset. No layer is
 * built at all until both the start and end colors are nonzero.
 */
package app.ui.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 一个combined button shape drawable.
 */
public final class ShapeButtonDrawable extends StateListDrawable {

    /**
     * Shown when the view is neither pressed nor checked. The other two layers reuse its start and
     * end colors wherever their own colors are zero.
     */
    public final GradientDrawable normalDrawable = new GradientDrawable();

    public final GradientDrawable pressDrawable = new GradientDrawable();

    public final GradientDrawable checkedDrawable = new GradientDrawable();

    /**
     * Base for the start and end colors; setSolidColor and loadAttributes copy it into both.
     */
    @ColorInt
    public int solidColor;

    @ColorInt
    public int startColor;

    @ColorInt
    public int endColor;

    /**
     * Serves only as the default for both press gradient ends when attributes are read; the update
     * code reads pressStartColor and pressEndColor instead.
     */
    @ColorInt
    public int pressColor;

    @ColorInt
    public int pressStartColor;

    @ColorInt
    public int pressEndColor;

    /**
     * Like pressColor, this only supplies the default for the checked start and end colors.
     */
    @ColorInt
    public int checkedColor;

    @ColorInt
    public int checkedStartColor;

    @ColorInt
    public int checkedEndColor;

    @ColorInt
    public int strokeColor;

    @ColorInt
    public int strokePressColor;

    @ColorInt
    public int strokeCheckedColor;

    /**
     * Read from bg_colorOrientation. The default of 2 falls through to top-to-bottom in
     * getOrientation.
     */
    public int orientation = 2;
    /**
     * Shared default for the four corners; the layers themselves read only the per-corner fields.
     */
    public float cornerRadius;
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    /**
     * Stroke width in pixels; at 0 no layer gets a stroke.
     */
    public int strokeWidth;

    /**
     * Each flag is set once its layer is registered with addState, so later updates change that
     * layer in place instead of adding duplicate state entries.
     */
    public boolean normalAdded;
    public boolean pressAdded;
    public boolean checkedAdded;

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final float getRadiusBottomLeft() {
        return radiusBottomLeft;
    }

    public final float getRadiusBottomRight() {
        return radiusBottomRight;
    }

    public final float getRadiusTopLeft() {
        return radiusTopLeft;
    }

    public final float getRadiusTopRight() {
        return radiusTopRight;
    }

    /**
     * Setting both gradient ends to one color makes a flat fill. It returns this for chaining and
     * shows only after updateDrawables or refresh.
     */
    @NotNull
    public final ShapeButtonDrawable setSolidColor(@ColorInt int color) {
        solidColor = color;
        this.startColor = color;
        this.endColor = color;
        return this;
    }

    /**
     * Overwrites all four per-corner radii with one value; it takes effect at the next update.
     */
    @NotNull
    public final ShapeButtonDrawable setCornerRadius(float corners) {
        this.cornerRadius = corners;
        radiusTopLeft = corners;
        radiusTopRight = corners;
        radiusBottomLeft = corners;
        radiusBottomRight = corners;
        return this;
    }

    // Maps the bg_colorOrientation attribute value to a gradient orientation.
    public final GradientDrawable.Orientation getOrientation() {
        // 1 gives left to right and 3 to 6 give the diagonals; any other value gives top to
        // bottom.
        if (this.orientation == 1) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (orientation == 3) {
            return GradientDrawable.Orientation.TL_BR;
        } else if (orientation == 4) {
            return GradientDrawable.Orientation.BR_TL;
        } else if (orientation == 5) {
            return GradientDrawable.Orientation.TR_BL;
        } else if (orientation == 6) {
            return GradientDrawable.Orientation.BL_TR;
        } else {
            return GradientDrawable.Orientation.TOP_BOTTOM;
        }
    }

    /**
     * Compares exact float values. When all four corners match, a single setCornerRadius call
     * replaces the eight-value radii array.
     */
    public final boolean isUniformRadius() {
        return radiusTopLeft == radiusTopRight && radiusTopLeft == radiusBottomRight && radiusTopLeft == radiusBottomLeft;
    }

    /**
     * Only positive radii count. When all four are zero, the layer's corner settings are left
     * untouched.
     */
    public final boolean hasCornerRadius() {
        return radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomRight > 0 ||
                radiusBottomLeft > 0;
    }

    /**
     * A color of 0 counts as unset here, so a zero start or end color stops every layer from being
     * built.
     */
    public final boolean hasColors() {
        return startColor != 0 && endColor != 0;
    }

    /**
     * cornerRadius is still 0 at this point, so every corner starts at 0.
     */
    public ShapeButtonDrawable(){
        radiusTopLeft = cornerRadius;
        radiusTopRight = cornerRadius;
        radiusBottomLeft = cornerRadius;
        radiusBottomRight = cornerRadius;
    }

    public final void updateNormalDrawable() {
        if (hasColors()) {
            normalDrawable.setColors(new int[]{this.startColor, this.endColor});
            normalDrawable.setOrientation(this.getOrientation());
            if (hasCornerRadius()) {
                if (isUniformRadius()) {
                    normalDrawable.setCornerRadius(radiusTopLeft);
                } else {
                    // GradientDrawable takes an x and a y radius per corner, in the order
                    // top-left, top-right, bottom-right, bottom-left. So top-left 8 and
                    // bottom-right 16 give {8,8,0,0,16,16,0,0}.
                    normalDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight,
                            radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft,
                            radiusBottomLeft});
                }
            }
            // The stroke needs both a positive width and a nonzero color. A stroke set earlier is
            // not cleared if either later becomes zero.
            if (strokeWidth > 0 && strokeColor != 0) {
                normalDrawable.setStroke(strokeWidth, strokeColor);
            }
            if (!normalAdded) {
                normalAdded = true;
                // Negative ids mean the state must be absent, so this entry matches only when the
                // view is neither pressed nor checked.
                addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked}, normalDrawable);
            }
        }
    }

    public final void updatePressedDrawable() {
        if (hasColors()) {
            // Because && binds tighter than ||, this layer needs both press gradient colors or a
            // press stroke color. With only pressStartColor set, the layer is skipped.
            if (pressStartColor != 0 && pressEndColor != 0 || strokePressColor != 0) {
                // Each zero end falls back to the normal color, so setting only a press stroke
                // color keeps the normal gradient and changes just the border.
                pressDrawable.setColors(new int[]{pressStartColor == 0 ? startColor : pressStartColor,
                        pressEndColor == 0 ? endColor : pressEndColor});
                pressDrawable.setOrientation(getOrientation());
                if (hasCornerRadius()) {
                    if (isUniformRadius()) {
                        pressDrawable.setCornerRadius(radiusTopLeft);
                    } else {
                        pressDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight,
                                radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft,
                                radiusBottomLeft});
                    }
                }
                // This local variable shadows the field: it holds the press stroke color, or the
                // normal one when that is zero.
                int strokeColor = strokePressColor == 0 ? this.strokeColor : strokePressColor;
                if (strokeWidth > 0 && strokeColor != 0) {
                    pressDrawable.setStroke(strokeWidth, strokeColor);
                }
                if (!pressAdded) {
                    pressAdded = true;
                    // StateListDrawable uses the first matching entry. When a view is both pressed
                    // and checked, whichever of these two entries was added first wins.
                    addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
                }
            }
        }
    }

    public final void updateCheckedDrawable() {
        if (hasColors()) {
            // Same rule as the pressed layer: it needs both checked gradient colors or a checked
            // stroke color.
            if (checkedStartColor != 0 && checkedEndColor != 0 || strokeCheckedColor != 0) {
                checkedDrawable.setColors(new int[]{checkedStartColor == 0 ? startColor : checkedStartColor,
                        checkedEndColor == 0 ? endColor : checkedEndColor});
                checkedDrawable.setOrientation(getOrientation());
                if (hasCornerRadius()) {
                    if (isUniformRadius()) {
                        checkedDrawable.setCornerRadius(radiusTopLeft);
                    } else {
                        checkedDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight,
                                radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft,
                                radiusBottomLeft});
                    }
                }
                int checkedStrokeColor = strokeCheckedColor == 0 ? strokeColor : strokeCheckedColor;
                if (strokeWidth > 0 && checkedStrokeColor != 0) {
                    checkedDrawable.setStroke(strokeWidth, checkedStrokeColor);
                }
                if (!checkedAdded) {
                    checkedAdded = true;
                    addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
                }
            }
        }
    }

    /**
     * When attrs is null nothing is read or updated, and the fields keep their current values.
     */
    public final void loadAttributes(Context context, AttributeSet attrs, boolean autoUpdateState) {
        if (attrs != null) {
            // The indices read below are positions in this array, for example 3 for bg_color, 14
            // for bg_startColor and 18 for bg_strokeWidth. The array order and those indices must
            // change together.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.bg_checkedColor, R.attr.bg_checkedEndColor, R.attr.bg_checkedStartColor,
                    R.attr.bg_color, R.attr.bg_colorOrientation, R.attr.bg_cornerRadius, R.attr.bg_cornerRadius_BL,
                    R.attr.bg_cornerRadius_BR, R.attr.bg_cornerRadius_TL, R.attr.bg_cornerRadius_TR, R.attr.bg_endColor,
                    R.attr.bg_pressColor, R.attr.bg_pressEndColor, R.attr.bg_pressStartColor, R.attr.bg_startColor,
                    R.attr.bg_strokeCheckedColor, R.attr.bg_strokeColor, R.attr.bg_strokePressColor,
                    R.attr.bg_strokeWidth, R.attr.fb_colorDisable, R.attr.fb_colorDisableEnd,
                    R.attr.fb_colorDisableStart, R.attr.fb_colorNormal, R.attr.fb_colorNormalEnd,
                    R.attr.fb_colorNormalStart, R.attr.fb_colorPressed, R.attr.fb_colorPressedEnd,
                    R.attr.fb_colorPressedStart, R.attr.fb_colorRippleNormal, R.attr.fb_colorRipplePressed,
                    R.attr.fb_cornerRadius, R.attr.fb_gradientOrientation, R.attr.fb_isRippleEnable,
                    R.attr.fb_radius_BL, R.attr.fb_radius_BR, R.attr.fb_radius_TL, R.attr.fb_radius_TR,
                    R.attr.fb_strokeColor, R.attr.fb_strokeDisableColor, R.attr.fb_strokePressColor,
                    R.attr.fb_strokeWidth});

            // Each color is read in a chain from its base. With bg_color red and only bg_endColor
            // set to blue, the result is a red-to-blue gradient.
            solidColor = array.getColor(3, solidColor);
            startColor = array.getColor(14, solidColor);
            endColor = array.getColor(10, solidColor);
            pressColor = array.getColor(11, pressColor);
            pressStartColor = array.getColor(13, pressColor);
            pressEndColor = array.getColor(12, pressColor);
            checkedColor = array.getColor(0, checkedColor);
            checkedStartColor = array.getColor(2, checkedColor);
            checkedEndColor = array.getColor(1, checkedColor);
            strokeColor = array.getColor(16, strokeColor);
            strokePressColor = array.getColor(17, strokePressColor);
            strokeCheckedColor = array.getColor(15, strokeCheckedColor);

            orientation = array.getInt(4, orientation);
            // Unlike the other fields, the width defaults to 0 rather than to its current value,
            // so loading attributes without bg_strokeWidth clears an earlier width.
            strokeWidth = array.getDimensionPixelSize(18, 0);
            cornerRadius = array.getDimension(5, cornerRadius);
            // Each corner uses its own attribute or falls back to the shared radius just read. For
            // example, bg_cornerRadius 8dp with bg_cornerRadius_TL 0 rounds every corner except
            // the top-left.
            radiusTopLeft = array.getDimension(8, cornerRadius);
            radiusTopRight = array.getDimension(9, cornerRadius);
            radiusBottomLeft = array.getDimension(6, cornerRadius);
            radiusBottomRight = array.getDimension(7, cornerRadius);
            array.recycle();
            // When this is false, the state list stays empty until the caller runs updateDrawables
            // or refresh.
            if (autoUpdateState) {
                updateDrawables();
            }
        }
    }

    /**
     * Rebuilds the layers and then requests a redraw. Use it after changing fields on a drawable
     * that is already attached.
     */
    public final void refresh() {
        updateDrawables();
        invalidateSelf();
    }

    /**
     * On the first call the entries are added in the order normal, pressed, checked, and that
     * order decides which entry matches first.
     */
    public final void updateDrawables() {
        updateNormalDrawable();
        updatePressedDrawable();
        updateCheckedDrawable();
    }

    /**
     * The per-corner radii are reset to cornerRadius, still 0 here, before the attributes load.
     */
    public ShapeButtonDrawable(@NotNull Context context, @Nullable AttributeSet attrs, boolean autoUpdateState) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        radiusTopLeft = cornerRadius;
        radiusTopRight = cornerRadius;
        radiusBottomLeft = cornerRadius;
        radiusBottomRight = cornerRadius;
        loadAttributes(context, attrs, autoUpdateState);
    }

    public ShapeButtonDrawable(Context context, AttributeSet attributeSet, boolean z, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // When i2 has the bit with value 4 set, autoUpdateState becomes true whatever z holds;
        // otherwise z is passed on unchanged.
        this(context, attributeSet, (i2 & 4) != 0 ? true : z);
    }
}
