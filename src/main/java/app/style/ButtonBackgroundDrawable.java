/*
 * A StateListDrawable built from four GradientDrawables, one each for the disabled, pressed,
 * checked and default states. Colors, stroke and corner radii live in three style objects, which
 * the constructor fills from XML attributes when any are given. Each update*State method repaints
 * its drawable from those styles and registers it with the state list only once, so later calls
 * change the registered drawable in place. Callers change the styles through configure or
 * setCornerRadius, or through the public fields, and then call refresh to repaint and redraw.
 */
package app.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonBackgroundDrawable extends StateListDrawable {

    @NotNull
    public BackgroundStyle colorStyle;

    @NotNull
    public final GradientDrawable normalDrawable;

    @NotNull
    public final GradientDrawable pressedDrawable;

    @NotNull
    public final GradientDrawable checkedDrawable;

    @NotNull
    public final GradientDrawable disabledDrawable;


    /**
     * Read by applyCornerRadius for every state drawable.
     */
    @NotNull
    public RadiusStyle cornerStyle;


    /**
     * Its width and colors set the border on all four state drawables.
     */
    @NotNull
    public StrokeStyle strokeStyle;


    /**
     * These guards stop a drawable from being added to the state list twice. Once added, a
     * drawable keeps its place in the list, and later updates only repaint it.
     */
    public boolean normalStateAdded;


    public boolean pressedStateAdded;

    public boolean checkedStateAdded;

    public boolean disabledStateAdded;


    public ButtonBackgroundDrawable(@NotNull Context context, @Nullable AttributeSet attributeSet, boolean applyStates) {
        // Mask 8191 leaves every color equal to the Integer.MAX_VALUE sentinel, which means unset.
        this.colorStyle = new BackgroundStyle(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 8191, null);
        this.strokeStyle = new StrokeStyle(0, 0.0f, 0, 0, 0, 31, null);
        this.cornerStyle = new RadiusStyle(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 31, null);
        this.normalDrawable = new GradientDrawable();
        this.pressedDrawable = new GradientDrawable();
        this.checkedDrawable = new GradientDrawable();
        this.disabledDrawable = new GradientDrawable();
        Intrinsics.checkParameterIsNotNull(context, "context");

        // With no attributes, nothing is read and no states are added, even when applyStates is
        // true. The drawable stays empty until refresh or updateAllStates runs.
        if (attributeSet != null) {
            // The numeric indices used below are positions in this array, so index 22 reads
            // fb_colorNormal. Reordering or inserting entries silently shifts every read.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.bg_checkedColor, R.attr.bg_checkedEndColor, R.attr.bg_checkedStartColor, R.attr.bg_color, R.attr.bg_colorOrientation, R.attr.bg_cornerRadius, R.attr.bg_cornerRadius_BL, R.attr.bg_cornerRadius_BR, R.attr.bg_cornerRadius_TL, R.attr.bg_cornerRadius_TR, R.attr.bg_endColor, R.attr.bg_pressColor, R.attr.bg_pressEndColor, R.attr.bg_pressStartColor, R.attr.bg_startColor, R.attr.bg_strokeCheckedColor, R.attr.bg_strokeColor, R.attr.bg_strokePressColor, R.attr.bg_strokeWidth, R.attr.fb_colorDisable, R.attr.fb_colorDisableEnd, R.attr.fb_colorDisableStart, R.attr.fb_colorNormal, R.attr.fb_colorNormalEnd, R.attr.fb_colorNormalStart, R.attr.fb_colorPressed, R.attr.fb_colorPressedEnd, R.attr.fb_colorPressedStart, R.attr.fb_colorRippleNormal, R.attr.fb_colorRipplePressed, R.attr.fb_cornerRadius, R.attr.fb_gradientOrientation, R.attr.fb_isRippleEnable, R.attr.fb_radius_BL, R.attr.fb_radius_BR, R.attr.fb_radius_TL, R.attr.fb_radius_TR, R.attr.fb_strokeColor, R.attr.fb_strokeDisableColor, R.attr.fb_strokePressColor, R.attr.fb_strokeWidth});

            BackgroundStyle style = colorStyle;
            style.setNormalColor(typedArray.getColor(22, style.getNormalColor()));
            BackgroundStyle style2 = colorStyle;
            style2.setNormalStartColor(typedArray.getColor(24, style2.getNormalStartColor()));
            BackgroundStyle style3 = colorStyle;
            style3.setNormalEndColor(typedArray.getColor(23, style3.getNormalEndColor()));
            BackgroundStyle style4 = colorStyle;
            // The fallback is resolvePressedColor, so this must run after the normal color is
            // read. With normal X and no pressed attribute, pressed becomes X. With neither set,
            // pressed becomes 0 rather than the sentinel.
            style4.setPressedColor(typedArray.getColor(25, style4.resolvePressedColor()));
            BackgroundStyle style5 = colorStyle;
            style5.setPressedStartColor(typedArray.getColor(27, style5.getPressedStartColor()));
            BackgroundStyle style6 = colorStyle;
            style6.setPressedEndColor(typedArray.getColor(26, style6.getPressedEndColor()));
            BackgroundStyle style7 = colorStyle;
            // Runs after pressed has been written, so an absent disabled attribute usually takes
            // the pressed value, which can be 0 as traced above.
            style7.setDisabledColor(typedArray.getColor(19, style7.resolveDisabledColor()));
            BackgroundStyle style8 = colorStyle;
            style8.setDisabledStartColor(typedArray.getColor(21, style8.getDisabledStartColor()));
            BackgroundStyle style9 = colorStyle;
            style9.setDisabledEndColor(typedArray.getColor(20, style9.getDisabledEndColor()));
            // -1 marks the attribute as absent; any other value, including one out of range, is
            // mapped by setOrientationFromIndex.
            int orientationIndex = typedArray.getInt(31, -1);
            if (orientationIndex != -1) {
                colorStyle.setOrientationFromIndex(orientationIndex);
            }
            BackgroundStyle style10 = colorStyle;
            // Reading the ripple colors last lets their fallbacks see the normal and pressed
            // colors already read from the attributes.
            style10.setRippleNormalColor(typedArray.getColor(28, style10.resolveRippleNormalColor()));
            BackgroundStyle style11 = colorStyle;
            style11.setRipplePressedColor(typedArray.getColor(29, style11.resolveRipplePressedColor()));
            StrokeStyle strokeStyle = this.strokeStyle;
            strokeStyle.setStrokeColor(typedArray.getColor(37, strokeStyle.getStrokeColor()));
            StrokeStyle strokeStyle2 = this.strokeStyle;
            strokeStyle2.setStrokePressColor(typedArray.getColor(39, strokeStyle2.getStrokePressColorOrDefault()));
            StrokeStyle strokeStyle3 = this.strokeStyle;
            strokeStyle3.setStrokeDisableColor(typedArray.getColor(38, strokeStyle3.getStrokeDisableColorOrDefault()));
            StrokeStyle strokeStyle4 = this.strokeStyle;
            strokeStyle4.setStrokeWidth(typedArray.getDimension(40, strokeStyle4.getStrokeWidth()));
            RadiusStyle radiusStyle = this.cornerStyle;
            radiusStyle.setCornerRadius(typedArray.getDimension(30, radiusStyle.getCornerRadius()));
            RadiusStyle radiusStyle2 = this.cornerStyle;
            radiusStyle2.setRadiusTL(typedArray.getDimension(35, radiusStyle2.getRadiusTL()));
            RadiusStyle radiusStyle3 = this.cornerStyle;
            radiusStyle3.setRadiusTR(typedArray.getDimension(36, radiusStyle3.getRadiusTR()));
            RadiusStyle radiusStyle4 = this.cornerStyle;
            radiusStyle4.setRadiusBL(typedArray.getDimension(33, radiusStyle4.getRadiusBL()));
            RadiusStyle radiusStyle5 = this.cornerStyle;
            radiusStyle5.setRadiusBR(typedArray.getDimension(34, radiusStyle5.getRadiusBR()));
            // Must come after the last read from the typed array.
            typedArray.recycle();
            if (applyStates) {
                updateAllStates();
            }
        }
    }

    /**
     * A non-zero single radius takes precedence. Otherwise, per-corner radii are used if any is
     * set, and are passed as x/y pairs in the order TL, TR, BR, BL. If neither applies, the
     * drawable's radii are left as they were.
     */
    public final void applyCornerRadius(GradientDrawable gradientDrawable) {
        if (this.cornerStyle.getCornerRadius() != 0.0f) {
            gradientDrawable.setCornerRadius(this.cornerStyle.getCornerRadius());
        } else if (this.cornerStyle.hasAnyRadius()) {
            float floatValue = this.cornerStyle.getRadiusTL();
            float floatValue2 = this.cornerStyle.getRadiusTR();
            float floatValue3 = this.cornerStyle.getRadiusBR();
            float floatValue4 = this.cornerStyle.getRadiusBL();

            gradientDrawable.setCornerRadii(new float[]{floatValue, floatValue, floatValue2, floatValue2, floatValue3, floatValue3, floatValue4, floatValue4});
        }
    }

    public final void updateNormalState() {
        applyCornerRadius(this.normalDrawable);

        // Both gradient ends must be set for a gradient; otherwise the solid color is used, which
        // is 0 when normal is unset.
        if (this.colorStyle.hasNormalGradient()) {
            this.normalDrawable.setOrientation(this.colorStyle.getGradientOrientation());
            this.normalDrawable.setColors(new int[]{this.colorStyle.getNormalStartColor(), this.colorStyle.getNormalEndColor()});
        } else {
            this.normalDrawable.setColor(this.colorStyle.resolveNormalColor());
        }

        // No stroke is applied unless the width is above 0. The width is truncated to int, so 2.7
        // becomes 2.
        if (this.strokeStyle.getStrokeWidth() > 0) {
            this.normalDrawable.setStroke((int) this.strokeStyle.getStrokeWidth(), this.strokeStyle.getStrokeColorOrDefault());
        }

        if (!this.normalStateAdded) {
            this.normalStateAdded = true;
            // The empty state set matches every state, so it has to be registered after the
            // specific states or it would hide them.
            addState(new int[0], this.normalDrawable);
        }
    }

    /**
     * The checked state reuses the pressed colors and the pressed stroke color.
     */
    public final void updateCheckedState() {
        applyCornerRadius(this.checkedDrawable);

        if (this.colorStyle.hasPressedGradient()) {
            this.checkedDrawable.setOrientation(this.colorStyle.getGradientOrientation());
            this.checkedDrawable.setColors(new int[]{this.colorStyle.resolvePressedStartColor(), this.colorStyle.resolvePressedEndColor()});
        } else {
            this.checkedDrawable.setColor(this.colorStyle.resolvePressedColor());
        }

        if (this.strokeStyle.getStrokeWidth() > 0) {
            this.checkedDrawable.setStroke((int) this.strokeStyle.getStrokeWidth(), this.strokeStyle.getStrokePressColorOrDefault());
        }

        if (!this.checkedStateAdded) {
            this.checkedStateAdded = true;
            addState(new int[]{16842912}, this.checkedDrawable);
        }
    }

    public final void updateDisabledState() {
        applyCornerRadius(this.disabledDrawable);
        if (this.colorStyle.hasDisabledGradient()) {
            this.disabledDrawable.setOrientation(this.colorStyle.getGradientOrientation());
            this.disabledDrawable.setColors(new int[]{this.colorStyle.getDisabledStartColor(), this.colorStyle.getDisabledEndColor()});
        } else {
            this.disabledDrawable.setColor(this.colorStyle.resolveDisabledColor());
        }

        if (this.strokeStyle.getStrokeWidth() > 0) {
            this.disabledDrawable.setStroke((int) this.strokeStyle.getStrokeWidth(), this.strokeStyle.getStrokeDisableColorOrDefault());
        }

        if (!this.disabledStateAdded) {
            this.disabledStateAdded = true;
            // In a StateListDrawable spec, a negative attribute matches when that state is absent.
            addState(new int[]{-16842910}, this.disabledDrawable);
        }
    }

    /**
     * A StateListDrawable uses the first entry that matches, so the order of these calls decides
     * priority on the first run. Disabled beats pressed, pressed beats checked, and the catch-all
     * normal entry comes last. Later runs only repaint.
     */
    public final void updateAllStates() {
        updateDisabledState();
        updatePressedState();
        updateCheckedState();
        updateNormalState();
    }

    public final void updatePressedState() {
        applyCornerRadius(this.pressedDrawable);

        if (this.colorStyle.hasPressedGradient()) {
            this.pressedDrawable.setOrientation(this.colorStyle.getGradientOrientation());
            this.pressedDrawable.setColors(new int[]{this.colorStyle.resolvePressedStartColor(), this.colorStyle.resolvePressedEndColor()});
        } else {
            this.pressedDrawable.setColor(this.colorStyle.resolvePressedColor());
        }

        if (this.strokeStyle.getStrokeWidth() > 0) {
            this.pressedDrawable.setStroke((int) this.strokeStyle.getStrokeWidth(), this.strokeStyle.getStrokePressColorOrDefault());
        }

        if (!this.pressedStateAdded) {
            this.pressedStateAdded = true;
            addState(new int[]{android.R.attr.state_pressed}, this.pressedDrawable);
        }
    }

    /**
     * Only changes the colors; nothing is repainted until refresh runs.
     */
    @NotNull
    public final ButtonBackgroundDrawable configure(@NotNull Function1<? super BackgroundStyle, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        block.invoke(this.colorStyle);
        return this;
    }


    /**
     * Like configure, this takes effect only after refresh. It returns this so calls can be
     * chained.
     */
    @NotNull
    public final ButtonBackgroundDrawable setCornerRadius(float radius) {
        this.cornerStyle.setCornerRadius(radius);
        return this;
    }


    /**
     * Repaints every state, and adds any state not yet registered, then asks the drawable to
     * redraw.
     */
    public final void refresh() {
        updateAllStates();
        invalidateSelf();
    }

    /**
     * Mask bit 2 drops the attribute set to null, and bit 4 forces applyStates to true.
     */
    public ButtonBackgroundDrawable(Context context, AttributeSet attributeSet, boolean applyStates, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? true : applyStates);
    }
}
