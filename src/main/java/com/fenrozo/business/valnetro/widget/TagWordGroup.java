/*
 * Single-line text tag configured entirely in its constructor. The constructor gives it
 * wrap-content layout params and sets its background through the view's delegate, with ColorStyle
 * supplying the color and TextSpacingStyle the 12dp corner radii. It then applies 24dp horizontal
 * and 12dp vertical padding and 20sp text cut with an end ellipsis after one line, and applies a
 * font through ViewUtils.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;

import app.ui.ViewUtils;
import app.ui.font.FontFace;
import ui.background.ViewBackgroundBuilder;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TagWordGroup extends UHDITextView {
    @JvmOverloads
    public TagWordGroup(
            @NotNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Set at construction, so a parent that is given explicit params when adding the view
        // replaces these.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        ViewBackgroundBuilder delegate = getDelegate();
        delegate.configureBackground(com.fenrozo.business.valnetro.widget.ColorStyle.INSTANCE);
        delegate.configureRadius(com.fenrozo.business.valnetro.widget.TextSpacingStyle.INSTANCE);
        // Padding is converted with the application's display metrics rather than the context
        // passed in.
        int paddingLeft = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        );
        int paddingTop = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        );
        int paddingRight = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        );
        int paddingBottom = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        );
        this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setTextSize(20.0F);
        int lineHeight = 1;
        // With one line and an END ellipsis, text too wide for the view is cut and ends in an
        // ellipsis instead of wrapping.
        setMaxLines(lineHeight);
        setEllipsize(TextUtils.TruncateAt.END);
        ViewUtils.applyFontIfValid(this, FontFace.FZLanTingHeiS_DB1_GB);
    }

    @JvmOverloads
    public TagWordGroup(@NotNull Context context) {
        // Shorter constructors delegate with null attrs and a zero default style attribute, so
        // every path runs the full setup above.
        this(context, null, 0);
    }

    @JvmOverloads
    public TagWordGroup(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
