/*
 * A RoundTextView that chooses its typeface once, at construction. It reads the uhdi_font
 * attribute and falls back to Roboto_Regular when no attributes are given or the attribute is
 * unset. The resulting id then goes to ViewUtils.applyFontIfValid. Every constructor funnels into
 * the three-argument one, which calls applyFont after super.
 */
package com.fenrozo.commonbusiness.uhdi.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundTextView;

import app.ui.ViewUtils;
import app.ui.font.FontFace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UHDINumberTextView extends RoundTextView {
    public final void applyFont(Context context, AttributeSet attrs) {
        int result = FontFace.Roboto_Regular.getId();
        if (attrs != null) {
            // Only one attribute is requested, so index 0 of the TypedArray is uhdi_font. The
            // array must be recycled after each obtain, as done below.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.uhdi_font});
            result = a.getInt(0, result);
            a.recycle();
        }
        ViewUtils.applyFontIfValid(this, result);
    }

    public UHDINumberTextView(@NotNull Context context) {
        // With null attributes, applyFont skips the lookup and applies the default id directly.
        this(context, (AttributeSet)null);
    }

    public UHDINumberTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UHDINumberTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyFont(context, attrs);
    }
}
