/*
 * A subclassable RoundTextView that resolves its font from the uhdi_font attribute during
 * construction and applies it through ViewUtils.applyFontIfValid. The default is
 * FZLanTingHei_R_GBK. The one- and two-argument constructors delegate to the three-argument one,
 * which runs applyFont after super.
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

public class UHDITextView extends RoundTextView {
    public final void applyFont(Context context, AttributeSet attrs) {
        int result = FontFace.FZLanTingHei_R_GBK.getId();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.uhdi_font});
            // An integer set in XML replaces the default id. If uhdi_font is unset, getInt returns
            // the FZLanTingHei_R_GBK id passed as fallback.
            result = a.getInt(0, result);
            a.recycle();
        }
        ViewUtils.applyFontIfValid(this, result);
    }

    public UHDITextView(@NotNull Context context) {
        this(context, (AttributeSet)null);
    }

    public UHDITextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme attribute is consulted for default styling.
        this(context, attrs, 0);
    }

    public UHDITextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyFont(context, attrs);
    }
}
