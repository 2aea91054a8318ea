/*
 * Square icon button built on FlatIcon with two preset sizes and two preset color schemes, chosen
 * from layout attributes or through setSize and setStyle. loadAttributes reads both choices after
 * the base class has read its own. setSize stores a pixel side in viewSize, and setStyle hands
 * lambdas to the base class that fill in its ColorStyle and BackgroundStyle. onMeasure turns
 * viewSize into a square bound by the parent's constraints and sizes the icon to half of that
 * side.
 */
package com.fenrozo.commonbusiness.uhdi.button;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.IntRange;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.flatbutton.FlatIcon;

import app.ui.ViewUtils;
import app.style.BackgroundStyle;
import app.style.ColorStyle;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class UHDIIcon extends FlatIcon {
    /**
     * Preferred side in pixels, written by setSmallSize or setLargeSize; it starts at 0, and
     * onMeasure takes it as the wanted size.
     */
    public int viewSize;

    /**
     * Fills defaults from the bit mask: bit 2 replaces attributeSet with null and bit 4 replaces
     * the style with 0, so the shorter constructors can pass placeholders through one path.
     */
    public UHDIIcon(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setSmallSize() {
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        // Converts 56 dp to pixels with the application's display metrics and truncates, e.g. 56
        // dp at density 2.0 gives 112 px.
        this.viewSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 56, resources.getDisplayMetrics());
    }

    public final void setLargeSize() {
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        // Same conversion for 88 dp, e.g. 264 px at density 3.0; nothing here requests layout, so
        // the new size is used at the next measure pass.
        this.viewSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 88, resources.getDisplayMetrics());
    }

    public final void setSize(@IntRange(from = 0, to = 1) int i) {
        // 0 selects the large size and 1 the small one; any other value leaves viewSize unchanged.
        if (i == 0) {
            setLargeSize();
        } else if (i == 1) {
            setSmallSize();
        }
    }

    public final void applyBrandStyle() {
        // Function1 passed to configureIconColors; it tints the icon white in the normal, pressed
        // and disabled states, reading the color through this view's resources.
        final class DefaultIconTint extends Lambda implements Function1 {
            public final void applyTint(@org.jetbrains.annotations.NotNull ColorStyle colorStyle) {
                int color = ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_white);
                colorStyle.setNormalIconColor(color);
                colorStyle.setPressedIconColor(color);
                colorStyle.setDisableIconColor(color);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                applyTint((ColorStyle) obj);
                return Unit.INSTANCE;
            }

            DefaultIconTint() {
                super(1);
            }
        }

        configureIconColors(new DefaultIconTint());
        final class BrandIconPalette extends Lambda implements Function1 {

            BrandIconPalette() {
                super(1);
            }

            /**
             * Vertical gradient from brand_03 at the top to brand_01 at the bottom, with its own
             * pressed pair, and the normal pair at 40% alpha for the disabled state.
             */
            public final void applyPalette(@org.jetbrains.annotations.NotNull BackgroundStyle backgroundStyle) {
                backgroundStyle.setNormalStartColor(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_brand_03));
                backgroundStyle.setNormalEndColor(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_brand_01));
                backgroundStyle.setPressedStartColor(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_8098E3));
                backgroundStyle.setPressedEndColor(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_brand_05));
                backgroundStyle.setDisabledStartColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_brand_03), 0.4f));
                backgroundStyle.setDisabledEndColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_brand_01), 0.4f));
                backgroundStyle.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                applyPalette((BackgroundStyle) obj);
                return Unit.INSTANCE;
            }
        }

        // Passes the palette lambda to FlatIcon's background update, which supplies the
        // BackgroundStyle the lambda fills in.
        FlatIcon.updateBackgroundStyle$default(this, false, new BrandIconPalette(), 1, null);
    }

    public final void applyDisabledStyle() {
        // Same all-white icon tint as the brand style; only the background palette differs.
        final class DisabledIconTint extends Lambda implements Function1 {
            public final void applyTint(@org.jetbrains.annotations.NotNull ColorStyle colorStyle) {
                int color = ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_white);
                colorStyle.setNormalIconColor(color);
                colorStyle.setPressedIconColor(color);
                colorStyle.setDisableIconColor(color);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                applyTint((ColorStyle) obj);
                return Unit.INSTANCE;
            }

            DisabledIconTint() {
                super(1);
            }
        }

        configureIconColors(new DisabledIconTint());
        final class GrayIconPalette extends Lambda implements Function1 {

            GrayIconPalette() {
                super(1);
            }

            /**
             * Flat gray: normal and pressed start share gray_01 at 40% alpha, the pressed end
             * darkens to black at 10%, and both disabled ends use gray_01 at 20%.
             */
            public final void applyPalette(@org.jetbrains.annotations.NotNull BackgroundStyle backgroundStyle) {
                backgroundStyle.setNormalStartColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_text_gray_01), 0.4f));
                backgroundStyle.setNormalEndColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_text_gray_01), 0.4f));
                backgroundStyle.setPressedStartColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_text_gray_01), 0.4f));
                backgroundStyle.setPressedEndColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_black), 0.1f));
                backgroundStyle.setDisabledStartColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_text_gray_01), 0.2f));
                backgroundStyle.setDisabledEndColor(ViewUtils.withAlpha(ViewUtils.getColor(UHDIIcon.this, R.color.uhdi_color_text_gray_01), 0.2f));
                backgroundStyle.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                applyPalette((BackgroundStyle) obj);
                return Unit.INSTANCE;
            }
        }

        FlatIcon.updateBackgroundStyle$default(this, false, new GrayIconPalette(), 1, null);
    }

    public final void setStyle(@IntRange(from = 0, to = 1) int i) {
        // 0 applies the brand style and 1 the gray style; other values change nothing.
        if (i == 0) {
            applyBrandStyle();
        } else if (i == 1) {
            applyDisabledStyle();
        }
    }

    @Override // com.cyrerio.uikit.flatbutton.FlatIcon
    public void loadAttributes(@org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attributeSet) {
        // The base class reads its own attributes first, so the size and style here are applied on
        // top of them.
        super.loadAttributes(context, attributeSet);
        // Both choices default to 0, meaning large size and brand style, whether an attribute is
        // missing or no AttributeSet is given.
        int i = 0;
        int i2 = 0;
        if (attributeSet != null) {
            // Index 0 of the TypedArray is UHDIIconSize and index 1 is UHDIIconStyle, matching the
            // order of this array; recycle hands the array back once both values are read.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.UHDIIconSize, R.attr.UHDIIconStyle});
            i2 = obtainStyledAttributes.getColor(0, 0);
            i = obtainStyledAttributes.getColor(1, 0);
            obtainStyledAttributes.recycle();
        }
        setSize(i2);
        setStyle(i);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // resolveSize gives the spec size under EXACTLY, the smaller of viewSize and the limit
        // under AT_MOST, and viewSize under UNSPECIFIED.
        int resolveSize = ImageView.resolveSize(this.viewSize, i);
        int resolveSize2 = ImageView.resolveSize(this.viewSize, i2);
        // Taking the smaller side keeps the view square; e.g. width EXACTLY 200 and height AT_MOST
        // 150 with viewSize 176 px give 200 and 150, so the view measures 150 x 150 and the icon
        // 75 px.
        int min = Math.min(resolveSize, resolveSize2);
        setMeasuredDimension(min, min);
        setIconSize(min / 2);
    }

    @JvmOverloads
    public UHDIIcon(@org.jetbrains.annotations.NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and the style 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public UHDIIcon(@org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and sets the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public UHDIIcon(@org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
