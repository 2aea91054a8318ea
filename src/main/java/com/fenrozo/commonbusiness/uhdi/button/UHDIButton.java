/*
 * Flat icon button that takes a size and a visual style, from XML attributes or setters. The size
 * sets text size, font, fixed height and drawable padding; the style sets text colors, background,
 * stroke and start-icon color. initAttrs applies size, then style, then an optional font before
 * calling the parent. onMeasure forces the height from the size, and the first layout with a
 * nonzero height rounds the corners to half that height. With alwaysClickable set, a disabled
 * button still reports clicks.
 */
package com.fenrozo.commonbusiness.uhdi.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntRange;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.flatbutton.IconFlatButton;

import app.ui.ViewUtils;
import app.ui.font.FontFace;
import app.style.BackgroundStyle;
import app.style.RadiusStyle;
import app.style.StrokeStyle;
import app.style.StyleUtilsKt;
import app.style.TextStyle;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ranges.RangesKt;

public class UHDIButton extends IconFlatButton {

    /**
     * Each shorter constructor passes null attributes and a zero default style attribute to the
     * three-argument one.
     */
    public @JvmOverloads UHDIButton(@NotNull Context context) {
        this(context, null, 0);
    }

    public @JvmOverloads UHDIButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public @JvmOverloads UHDIButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read from the alwaysClickable XML attribute in initAttrs, false when absent; onTouchEvent
     * checks it on every event.
     */
    public boolean alwaysClickable;

    @Override
    public void initAttrs(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Used when no attributes are given: size 0 is large and style 0 is primary. Font -1 is
        // handed to ViewUtils.applyFontIfValid as is.
        int buttonSize = 0;
        int style = 0;
        int font = -1;

        if (attrs != null) {
            // The styleable lists the attributes sorted by id, as obtainStyledAttributes needs.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UHDIButton);
            buttonSize = typedArray.getInt(R.styleable.UHDIButton_UHDIButtonSize, 0);
            style = typedArray.getInt(R.styleable.UHDIButton_UHDIButtonStyle, 0);
            alwaysClickable = typedArray.getBoolean(R.styleable.UHDIButton_alwaysClickable, false);
            font = typedArray.getInt(R.styleable.UHDIButton_uhdi_font, -1);
            // Returns the TypedArray to the framework's pool, so it must not be read after this.
            typedArray.recycle();
        }

        // Size runs before the attribute font, so an XML font that ViewUtils accepts replaces the
        // font the size picked. Size, style and font are all applied before super.initAttrs is
        // called.
        setButtonSize(buttonSize);
        setButtonStyle(style);
        ViewUtils.applyFontIfValid(this, font);
        super.initAttrs(context, attrs);
    }

    public final boolean getAlwaysClickable() {
        return alwaysClickable;
    }

    //when alwaysClickable is true, button can receive touch event when disabled
    public final void setAlwaysClickable(boolean alwaysClickable) {
        this.alwaysClickable = alwaysClickable;
    }

    /**
     * Text style: uhdi_color_brand_01 text with a 0.4-alpha disabled variant, one solid fill per
     * state and an outline. The start icon gets the same three colors as the text.
     */
    public final void applyTextStyle() {
        int color = ViewUtils.getColor((View) this, R.color.uhdi_color_brand_01);
        setupTextColor(new PressedTintState(color));
        setupBackground(new Function1<BackgroundStyle, Unit>() {
            @Override
            public Unit invoke(@NotNull BackgroundStyle receiver) {
                receiver.setNormalStartColor(Integer.MAX_VALUE);
                receiver.setNormalEndColor(Integer.MAX_VALUE);
                receiver.setNormalColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_F5F7FF));
                receiver.setPressedColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_E4EBFC));
                receiver.setDisabledColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_white));
                return Unit.INSTANCE;
            }
        });
        setupStroke(new Function1<StrokeStyle, Unit>() {
            @Override
            public Unit invoke(@NotNull StrokeStyle receiver) {
                // The stroke is 1.4dp but never under 1px. At density 0.5 that is 0.7px, raised to
                // 1.0; at density 3 it stays 4.2px.
                receiver.setStrokeWidth(RangesKt.coerceAtLeast(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.4F, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), 1.0F));
                receiver.setStrokeColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_8DA9FC));
                receiver.setStrokePressColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_8DA9FC));
                receiver.setStrokeDisableColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_8DA9FC), 0.4F));
                return Unit.INSTANCE;
            }
        });
        setStartIconColor(StyleUtilsKt.createColorStateList(color, color, ViewUtils.withAlpha(color, 0.4f)));
    }

    /**
     * Ghost style: no stroke, and gray text that drops to 0.4 alpha when disabled. The background
     * is a top-to-bottom gradient whose disabled ends are 0.4-alpha versions of the normal ends.
     * It sets no start-icon color, so the icon keeps whatever color was set before.
     */
    public final void applyGhostStyle() {
        setupStroke(ZeroRadiusTwo.INSTANCE);
        setupTextColor(new Function1<TextStyle, Unit>() {
            @Override
            public Unit invoke(@NotNull TextStyle receiver) {
                receiver.setNormalTextColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_text_gray_02));
                receiver.setPressedTextColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_text_gray_02));
                receiver.setDisableTextColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_text_gray_02), 0.4F));
                return Unit.INSTANCE;
            }
        });
        setupBackground(new Function1<BackgroundStyle, Unit>() {
            @Override
            public Unit invoke(@NotNull BackgroundStyle receiver) {
                receiver.setNormalStartColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_EDEFF1));
                receiver.setNormalEndColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_F2F6FD));
                receiver.setPressedStartColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_DBDFE4));
                receiver.setPressedEndColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_F1F3F7));
                receiver.setDisabledStartColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_EDEFF1), 0.4F));
                receiver.setDisabledEndColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_F2F6FD), 0.4F));
                receiver.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Primary style: white text in every state and no stroke. The background is a top-to-bottom
     * gradient from uhdi_color_brand_03 to uhdi_color_brand_01, with its own pressed pair and
     * 0.4-alpha disabled ends. The start icon is white with a 0.4-alpha disabled state.
     */
    public final void applyPrimaryStyle() {
        int color = ViewUtils.getColor((View) this, R.color.uhdi_color_white);
        setupTextColor(new SingleColorState(color));
        setupBackground(new Function1<BackgroundStyle, Unit>() {
            @Override
            public Unit invoke(@NotNull BackgroundStyle receiver) {
                receiver.setNormalStartColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_brand_03));
                receiver.setNormalEndColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_brand_01));
                receiver.setPressedStartColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_8098E3));
                receiver.setPressedEndColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_brand_05));
                receiver.setDisabledStartColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_brand_03), 0.4F));
                receiver.setDisabledEndColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_brand_01), 0.4F));
                receiver.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                return Unit.INSTANCE;
            }
        });
        setupStroke(ZeroRadiusOne.INSTANCE);
        setStartIconColor(StyleUtilsKt.createColorStateList(color, color, ViewUtils.withAlpha(color, 0.4F)));
    }

    /**
     * Secondary style: brand text with a 0.4-alpha disabled state and no stroke. Its two-color
     * gradient swaps its start and end colors while pressed.
     */
    public final void applySecondaryStyle() {
        int color = ViewUtils.getColor((View) this, R.color.uhdi_color_brand_01);
        setupTextColor(new DisabledTintState(color));
        setupBackground(new Function1<BackgroundStyle, Unit>() {
            @Override
            public Unit invoke(@NotNull BackgroundStyle receiver) {
                receiver.setNormalStartColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_C8D5FE));
                receiver.setNormalEndColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_DBE4FE));
                receiver.setPressedStartColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_DBE4FE));
                receiver.setPressedEndColor(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_C8D5FE));
                receiver.setDisabledStartColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_C8D5FE), 0.4F));
                receiver.setDisabledEndColor(ViewUtils.withAlpha(ViewUtils.getColor((View) UHDIButton.this, R.color.uhdi_color_DBE4FE), 0.4F));
                receiver.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                return Unit.INSTANCE;
            }
        });
        setupStroke(ZeroRadiusThree.INSTANCE);
        setStartIconColor(StyleUtilsKt.createColorStateList(color, color, ViewUtils.withAlpha(color, 0.4F)));
    }

    /**
     * Set by the first layout with a positive height, which applies the corner radius. After that,
     * later layouts skip the radius, so a height change keeps the old radius.
     */
    public boolean heightApplied;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = getHeight();
        // Height is 0 before the first real layout, so the radius waits for a real size. Integer
        // division rounds down: height 113 gives radius 56, and 168 gives 84.
        if (!heightApplied && height > 0) {
            heightApplied = true;
            setupRadius(new Function1<RadiusStyle, Unit>() {
                @Override
                public Unit invoke(@NotNull RadiusStyle receiver) {
                    receiver.setCornerRadius(UHDIButton.this.getHeight() / 2);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Target height in pixels, set by the applySize methods and read by onMeasure.
     */
    public int buttonHeight;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST becomes an exact height of the smaller of the limit and buttonHeight: a limit of
        // 100 with buttonHeight 168 gives exactly 100. UNSPECIFIED becomes exactly buttonHeight,
        // and an EXACTLY spec from the parent passes through unchanged.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                int size = MeasureSpec.getSize(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(size, buttonHeight), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY);
                break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // When disabled but alwaysClickable, the click fires on ACTION_UP and the event still
        // reaches the parent class. True is returned for every event, including ACTION_DOWN, which
        // keeps the rest of the gesture coming to this view.
        if (!this.isEnabled() && this.alwaysClickable) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                performClick();
            }
            super.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 0 is primary, 1 secondary, 2 text and 3 ghost; any other value changes nothing and the
     * previous style stays.
     */
    public final void setButtonStyle(@IntRange(from = 0L, to = 3L) final int style) {
        if (style == 0) {
            applyPrimaryStyle();
        } else if (style == 2) {
            applyTextStyle();
        } else if (style == 1) {
            applySecondaryStyle();
        } else if (style == 3) {
            applyGhostStyle();
        }
    }

    /**
     * 0 is large (56dp), 1 medium (44dp) and 2 small (40dp); other values leave text size, font
     * and buttonHeight as they were.
     */
    public final void setButtonSize(@IntRange(from = 0L, to = 2L) int size) {
        if (size == 0) {
            applySizeLarge();
        } else if (size == 2) {
            applySizeSmall();
        } else if (size == 1) {
            applySizeMedium();
        }
    }

    /**
     * Small size sets no compound drawable padding, so the padding from an earlier size stays. The
     * int cast truncates: 40dp at density 1.33 is 53.2px, giving buttonHeight 53.
     */
    public final void applySizeSmall() {
        UHDIButton button = this;
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getResources().getDimension(R.dimen.uhdi_text_size_l3));
        ViewUtils.applyFontIfValid(button, FontFace.FZLanTingHei_R_GBK);
        this.buttonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
    }

    public final void applySizeMedium() {
        UHDIButton button = this;
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getResources().getDimension(R.dimen.uhdi_text_size_l2));
        ViewUtils.applyFontIfValid(button, FontFace.FZLanTingHeiS_DB1_GB);
        // 44dp is 132px at density 3, and the icon-to-text padding is 2dp.
        this.buttonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()));
    }

    public final void applySizeLarge() {
        UHDIButton button = this;
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getResources().getDimension(R.dimen.uhdi_text_size_l1));
        ViewUtils.applyFontIfValid(button, FontFace.FZLanTingHeiS_DB1_GB);
        // 56dp is 168px at density 3, and the icon-to-text padding is 4dp.
        this.buttonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()));
    }

    // Kotlin default-arguments constructor
    public UHDIButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 6
        // yields (context, null, 0).
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
