/*
 * Loading spinner built on LoadingView with two preset diameters and two preset color schemes. The
 * constructor reads the size and style attributes, applies the preset colors only when neither
 * custom color was given, and hides the view, so the base class's spinner stays idle until it is
 * shown. onMeasure forces an exact size taken from loadingSize, so the stroke width the base class
 * derives follows that size.
 */
package com.fenrozo.commonbusiness.uhdi.loading;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.IntRange;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import app.ui.ViewUtils;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class UHDILoadingView extends LoadingView {
    /**
     * Preferred size in pixels: 36 dp for 0, 24 dp for 1, and 0 until setLoadingSize stores one.
     */
    public int loadingSize;

    public UHDILoadingView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Each dimension is resolved on its own against loadingSize and passed on as EXACTLY, so
        // the base class measures exactly that; e.g. 36 dp at density 3.0 is 108 px and gives a 21
        // px stroke.
        super.onMeasure(MeasureSpec.makeMeasureSpec(View.resolveSize(this.loadingSize, i), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(View.resolveSize(this.loadingSize, i2), MeasureSpec.EXACTLY));
    }

    public final void setLoadingSize(@IntRange(from = 0, to = 1) int i) {
        // Values other than 0 and 1 leave loadingSize as it was.
        if (i == 0) {
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            this.loadingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 36, resources.getDisplayMetrics());
        } else if (i != 1) {
        } else {
            Resources resources2 = BaseApplication.Companion.getInstance().getResources();
            this.loadingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24, resources2.getDisplayMetrics());
        }
    }

    public final void applyWhiteStyle() {
        // White arc over a white ring at 20% alpha.
        setColorBg(ViewUtils.withAlpha(ViewUtils.getColor(this, R.color.uhdi_color_white), 0.2f));
        setColorFill(ViewUtils.getColor(this, R.color.uhdi_color_white));
    }

    public final void applyBlueStyle() {
        setColorBg(ViewUtils.getColor(this, R.color.uhdi_color_284673FA));
        setColorFill(ViewUtils.getColor(this, R.color.uhdi_color_brand_01));
    }

    public final void setLoadingStyle(@IntRange(from = 0, to = 1) int i) {
        // 0 applies the blue scheme and 1 the white one; other values change nothing.
        if (i == 0) {
            applyBlueStyle();
        } else if (i == 1) {
            applyWhiteStyle();
        }
    }

    @JvmOverloads
    public UHDILoadingView(@org.jetbrains.annotations.NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public UHDILoadingView(@org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public UHDILoadingView(@org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        int i2 = 0;
        int i3 = 0;
        // Size and style default to 0, the 36 dp size and the blue scheme, when an attribute or
        // the whole AttributeSet is missing.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.UHDILoadingSize, R.attr.UHDILoadingStyle});
            i3 = obtainStyledAttributes.getColor(0, 0);
            i2 = obtainStyledAttributes.getColor(1, 0);
            obtainStyledAttributes.recycle();
        }
        setLoadingSize(i3);
        // Only apply a preset style when no custom colors came from the layout attributes
        if (getColorBg() == 0 && getColorFill() == 0) {
            setLoadingStyle(i2);
        }
        // Starts hidden, so the spinner stays idle until showSpinner makes it visible.
        setVisibility(View.GONE);
    }
}
