/*
 * Text view whose color cycles through three app colors by position, so consecutive suggestion
 * bubbles alternate between brand_01 and two assistant colors.
 */
package com.fenrozo.business.voiceassistant.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SuggestionBubbleTextView extends UHDITextView {
    public final void setColorStyle(int index) {
        // The index is taken modulo 3, so index 4 gives 1 and the second color. A negative index
        // such as -1 gives -1 in Java, matches no case, and leaves the text color unchanged.
        switch (index % 3) {
            case 0:
                this.setTextColor(ViewContextKt.getAppColor(R.color.uhdi_color_brand_01));
                break;
            case 1:
                this.setTextColor(ViewContextKt.getAppColor(R.color.voiceassistant_color_8d6ddd));
                break;
            case 2:
                this.setTextColor(ViewContextKt.getAppColor(R.color.voiceassistant_color_c050bb));
        }

    }

    @JvmOverloads
    public SuggestionBubbleTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 4 keeps
     * attrs.
     */
    public SuggestionBubbleTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public SuggestionBubbleTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public SuggestionBubbleTextView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }
}
