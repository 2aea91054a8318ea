/*
 * A link span drawn in the brand color, or the pressed brand color while pressed is set, always
 * without underline. Clicking only logs the URL and does not open it.
 */
package com.fenrozo.common.uistandard.span;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

public class NoUnderlineSpannable extends URLSpan {

    public NoUnderlineSpannable(@NotNull String url) {
        super(url);
    }

    public boolean pressed;
    /**
     * Only sets the flag; the new color appears when the text is next drawn.
     */
    public final void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(@NotNull View view) {
        Logger.e("NoUnderlineSpannable on click " + getURL());
    }

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        if (this.pressed) {
            // Colors are resolved through the application context, not the hosting view's context.
            textPaint.setColor(ContextCompat.getColor(BaseApplication.Companion.getAppContext(), R.color.brand_color_pressed));
        } else {
            textPaint.setColor(ContextCompat.getColor(BaseApplication.Companion.getAppContext(), R.color.brand_color));
        }
        textPaint.setUnderlineText(false);
    }

}
