/*
 * Extends FlatButton into a button whose size (0 large, 1 medium, 2 small) and type (0 primary, 1
 * outline, 2 week, 3 ghost) come from XML attributes or the public setters. A size sets the text
 * size, the pixel height kept in buttonHeight and a corner radius from one of the shared radius
 * configs. A type passes small configuring functions to updateTextColors, updateColors and
 * updateStroke. onMeasure pins the height to buttonHeight, and a left compound drawable switches
 * gravity to the left so onDraw can move icon and text to the middle together.
 */
package com.fenrozo.commonbusiness.context.uistandard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.flatbutton.FlatButton;

import app.style.BackgroundStyle;
import app.style.StrokeStyle;
import app.style.TextStyle;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public class HDButton extends FlatButton {

    /**
     * When true and the view is disabled, onTouchEvent consumes the touch and fires performClick
     * on release; set from the always_clickable attribute or either setter.
     */
    public boolean alwaysClickable;
    /**
     * Target height in pixels, written only by the apply*Size methods and read by onMeasure; stays
     * 0 until a size from 0 to 2 is applied.
     */
    public int buttonHeight;

    @JvmOverloads
    public HDButton(@NotNull Context context) {
        this(context, null, 0);
    }


    @JvmOverloads
    public HDButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public HDButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(@NotNull Context context, @Nullable AttributeSet attrs) {
        super.init(context, attrs);
        // Picks up a left drawable already present after the superclass setup; this path only sets
        // left gravity and never sets it back to center.
        if (getCompoundDrawables()[0] != null) {
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void loadAttributes(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Both default to 0, so a button without these attributes becomes large and primary.
        int buttonSize = 0;
        int buttonType = 0;

        if (attrs != null) {
            // The styleable lists the attributes sorted by id, as obtainStyledAttributes needs.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HDButton);
            buttonSize = typedArray.getInt(R.styleable.HDButton_button_size, 0);
            buttonType = typedArray.getInt(R.styleable.HDButton_button_type, 0);
            alwaysClickable = typedArray.getBoolean(R.styleable.HDButton_always_clickable, false);

            typedArray.recycle();
        }

        // The presets are applied before super.loadAttributes, so the superclass reads its own
        // attributes only after size and type are in place.
        setButtonSize(buttonSize);
        setButtonType(buttonType);

        super.loadAttributes(context, attrs);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // Returning true for every event of the gesture, ACTION_DOWN included, keeps the following
        // ACTION_UP coming to this view, so the click fires on release. The event still goes to
        // super so its own touch handling sees it, but that result is ignored.
        if (!isEnabled() && alwaysClickable) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                performClick();
            }
            super.onTouchEvent(event);
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is limited to, or defaults to, the height of the current button size
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example with buttonHeight 126 px: EXACTLY 200 stays 200, AT_MOST 100 becomes EXACTLY
        // 100, AT_MOST 200 becomes EXACTLY 126 and UNSPECIFIED becomes EXACTLY 126. With
        // buttonHeight still 0, the last two cases measure to zero height.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        Math.min(MeasureSpec.getSize(heightMeasureSpec), buttonHeight),
                        MeasureSpec.EXACTLY
                );
                break;
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY);
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // Centers the left icon together with the text
        Drawable iconDrawable = getCompoundDrawables()[0];
        if (iconDrawable != null) {
            // The text is measured as one line with the current paint. For text 120 px, icon 48 px
            // and padding 12 px, contentWidth is 180, so a 300 px wide button shifts by 60. The
            // shift relies on the left gravity that updateGravity sets whenever a left drawable
            // exists.
            float contentWidth = getPaint().measureText(getText().toString()) +
                    iconDrawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.translate((getWidth() - contentWidth) / 2, 0);
        }

        super.onDraw(canvas);
    }

    // 以下两个方法，用于默认设置 Gravity
    @Override
    public void setCompoundDrawables(@Nullable Drawable left,
                                     @Nullable Drawable top,
                                     @Nullable Drawable right,
                                     @Nullable Drawable bottom) {
        // Gravity is updated before the drawables are passed on, whether a left drawable is
        // present or not.
        updateGravity(left);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left,
                                                        @Nullable Drawable top,
                                                        @Nullable Drawable right,
                                                        @Nullable Drawable bottom) {
        updateGravity(left);
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * A left drawable gives left-aligned, vertically centered content, which onDraw then shifts to
     * the middle; without one the text is plainly centered.
     */
    public final void updateGravity(Drawable leftDrawable) {
        if (leftDrawable != null) {
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.CENTER);
        }
    }

    public final boolean getAlwaysClickable() {
        return this.alwaysClickable;
    }

    public final void setAlwaysClickable(boolean alwaysClickable) {
        this.alwaysClickable = alwaysClickable;
    }

    /**
     * Same effect as setAlwaysClickable.
     */
    public final void setClickableWhenDisable(boolean alwaysClickable) {
        this.alwaysClickable = alwaysClickable;
    }

    /**
     * Values outside 0 to 2 change nothing, leaving the previous text size, buttonHeight and
     * radius in place.
     */
    public final void setButtonSize(@IntRange(from = 0L, to = 2L) int size) {
        switch (size) {
            case 0:
                applyLargeSize();
                break;
            case 1:
                applyMediumSize();
                break;
            case 2:
                applySmallSize();
                break;
            default:
        }
    }

    /**
     * Values outside 0 to 3 change nothing. No type touches the text size, height or radius set by
     * setButtonSize.
     */
    public final void setButtonType(@IntRange(from = 0L, to = 3L) int type) {
        switch (type) {
            case 0:
                applyPrimaryStyle();
                break;
            case 1:
                applyOutlineStyle();
                break;
            case 2:
                applyWeekStyle();
                break;
            case 3:
                applyGhostStyle();
                break;
            default:
        }
    }

    /**
     * Outline shares its text colors with the week type and adds a stroke with the same three
     * colors. Outline, week and ghost all set the gradient start and end colors to
     * Integer.MAX_VALUE and then give solid normal, pressed and disabled background colors.
     */
    public final void applyOutlineStyle() {
        // Each local class is a one-argument Kotlin function: invoke casts its argument to the
        // style type, configures it in place and returns Unit.
        final class OutlineTextColors extends Lambda implements Function1 {
            public OutlineTextColors() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((TextStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull TextStyle $receiver) {
                $receiver.setNormalTextColor(HDButton.this.resolveColor(R.color.primary_color));
                $receiver.setPressedTextColor(HDButton.this.resolveColor(R.color.primary_color_pressed));
                $receiver.setDisableTextColor(HDButton.this.resolveColor(R.color.primary_color_40));
            }
        }
        this.updateTextColors(new OutlineTextColors());
        final class OutlineBackground extends Lambda implements Function1 {
            public OutlineBackground() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((BackgroundStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull BackgroundStyle $receiver) {
                $receiver.setNormalStartColor(Integer.MAX_VALUE);
                $receiver.setNormalEndColor(Integer.MAX_VALUE);
                $receiver.setNormalColor(HDButton.this.resolveColor(R.color.white));
                $receiver.setPressedColor(HDButton.this.resolveColor(R.color.week_color));
                $receiver.setDisabledColor(HDButton.this.resolveColor(R.color.white));
            }
        }
        this.updateColors(new OutlineBackground());
        final class OutlineStroke extends Lambda implements Function1 {
            public OutlineStroke() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((StrokeStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull StrokeStyle $receiver) {
                // 1dp is converted to pixels and raised to at least 1 px: density 0.75 gives 0.75,
                // stored as 1.0, and density 3 gives 3.0. Dimensions here use the application's
                // resources, while colors come through the view's context.
                Resources resources = BaseApplication.Companion.getInstance().getResources();
                // At least one pixel wide
                $receiver.setStrokeWidth(RangesKt.coerceAtLeast(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, resources.getDisplayMetrics()), 1.0F));
                $receiver.setStrokeColor(HDButton.this.resolveColor(R.color.primary_color));
                $receiver.setStrokePressColor(HDButton.this.resolveColor(R.color.primary_color_pressed));
                $receiver.setStrokeDisableColor(HDButton.this.resolveColor(R.color.primary_color_40));
            }
        }
        this.updateStroke(new OutlineStroke());
    }

    /**
     * 14 sp text (setTextSize(float) uses scaled pixels) and a 36dp height, truncated by the int
     * cast: at density 2.625 that is 94.5, stored as 94.
     */
    public final void applyMediumSize() {
        this.setTextSize(14.0F);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        this.buttonHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0F, resources.getDisplayMetrics());
        this.updateRadii(MediumSizeConfig.INSTANCE);
    }

    /**
     * Large: 16 sp text and a 48dp height, 126 px at density 2.625; the 24dp radius from
     * LargeSizeConfig is half that height.
     */
    public final void applyLargeSize() {
        this.setTextSize(16.0F);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        this.buttonHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, resources.getDisplayMetrics());
        this.updateRadii(LargeSizeConfig.INSTANCE);
    }

    /**
     * Primary gives the background a gradient in each state: primary_color to
     * primary_gradient_color when normal, and single pressed or 40 colors for both ends otherwise.
     * It sets only the normal text color and configures no stroke.
     */
    public final void applyPrimaryStyle() {
        final class PrimaryTextColors extends Lambda implements Function1 {
            public PrimaryTextColors() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((TextStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull TextStyle $receiver) {
                $receiver.setNormalTextColor(HDButton.this.resolveColor(R.color.white));
            }
        }
        this.updateTextColors(new PrimaryTextColors());
        final class PrimaryBackground extends Lambda implements Function1 {
            public PrimaryBackground() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((BackgroundStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull BackgroundStyle $receiver) {
                $receiver.setNormalStartColor(HDButton.this.resolveColor(R.color.primary_color));
                $receiver.setNormalEndColor(HDButton.this.resolveColor(R.color.primary_gradient_color));
                $receiver.setPressedStartColor(HDButton.this.resolveColor(R.color.primary_color_pressed));
                $receiver.setPressedEndColor(HDButton.this.resolveColor(R.color.primary_color_pressed));
                $receiver.setDisabledStartColor(HDButton.this.resolveColor(R.color.primary_color_40));
                $receiver.setDisabledEndColor(HDButton.this.resolveColor(R.color.primary_color_40));
            }
        }
        this.updateColors(new PrimaryBackground());
    }


    /**
     * Small: 12 sp text and a 29dp height, 76.125 px at density 2.625 and so 76 after truncation.
     */
    public final void applySmallSize() {
        this.setTextSize(12.0F);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        this.buttonHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29.0F, resources.getDisplayMetrics());
        this.updateRadii(SmallSizeConfig.INSTANCE);
    }

    /**
     * Ghost uses the c1 text color for normal and pressed and c4 when disabled, on a c7 background
     * that becomes c5 when pressed; no stroke is configured.
     */
    public final void applyGhostStyle() {
        final class GhostTextColors extends Lambda implements Function1 {
            public GhostTextColors() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((TextStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull TextStyle $receiver) {
                $receiver.setNormalTextColor(HDButton.this.resolveColor(R.color.text_color_c1));
                $receiver.setPressedTextColor(HDButton.this.resolveColor(R.color.text_color_c1));
                $receiver.setDisableTextColor(HDButton.this.resolveColor(R.color.text_color_c4));
            }
        }
        this.updateTextColors(new GhostTextColors());
        final class GhostBackground extends Lambda implements Function1 {
            public GhostBackground() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((BackgroundStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull BackgroundStyle $receiver) {
                $receiver.setNormalStartColor(Integer.MAX_VALUE);
                $receiver.setNormalEndColor(Integer.MAX_VALUE);
                $receiver.setNormalColor(HDButton.this.resolveColor(R.color.background_color_c7));
                $receiver.setPressedColor(HDButton.this.resolveColor(R.color.background_color_c5));
                $receiver.setDisabledColor(HDButton.this.resolveColor(R.color.background_color_c7));
            }
        }
        this.updateColors(new GhostBackground());
    }

    /**
     * Week keeps the outline text colors on a week_color background that changes to
     * week_color_pressed when pressed, without a stroke.
     */
    public final void applyWeekStyle() {
        final class WeekTextColors extends Lambda implements Function1 {
            public WeekTextColors() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((TextStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull TextStyle $receiver) {
                $receiver.setNormalTextColor(HDButton.this.resolveColor(R.color.primary_color));
                $receiver.setPressedTextColor(HDButton.this.resolveColor(R.color.primary_color_pressed));
                $receiver.setDisableTextColor(HDButton.this.resolveColor(R.color.primary_color_40));
            }
        }
        this.updateTextColors(new WeekTextColors());
        final class WeekBackground extends Lambda implements Function1 {
            public WeekBackground() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.configure((BackgroundStyle) o);
                return Unit.INSTANCE;
            }

            public final void configure(@NotNull BackgroundStyle $receiver) {
                $receiver.setNormalStartColor(Integer.MAX_VALUE);
                $receiver.setNormalEndColor(Integer.MAX_VALUE);
                $receiver.setNormalColor(HDButton.this.resolveColor(R.color.week_color));
                $receiver.setPressedColor(HDButton.this.resolveColor(R.color.week_color_pressed));
                $receiver.setDisabledColor(HDButton.this.resolveColor(R.color.week_color));
            }
        }
        this.updateColors(new WeekBackground());
    }

    /**
     * Reads the color from the view's own context resources; Resources.getColor throws
     * Resources.NotFoundException for an id it cannot find.
     */
    public final int resolveColor(@ColorRes int colorRes) {
        Context context = this.getContext();
        Resources resources = context.getResources();
        return resources.getColor(colorRes);
    }
}
