/*
 * A text view whose text color becomes a ColorStateList with normal, pressed and disabled colors.
 * Pressed and disabled come from XML attributes. When either is 0, applyColors fills it in:
 * pressed from a fixed mapping of known palette colors, otherwise the normal color, and disabled
 * from the normal color. Any setTextColor(int) call resets both to 0 and derives them again, so
 * colors set in XML do not survive it.
 */
package com.fenrozo.common.video.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPressTextView extends AppCompatTextView {
    public int textColor;
    public int pressedColor;
    public int disabledColor;

    public VideoPressTextView(@NotNull Context context) {
        this(context, null, 0);
    }


    public VideoPressTextView(@NotNull Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    /**
     * Index 0 of the typed array is the disabled attribute and index 1 is pressed. Each fallback
     * is the field's current value, 0.
     */
    public VideoPressTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = Color.BLACK;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.videoTextColorDisable, R.attr.videoTextColorPressed});
            pressedColor = typedArray.getColor(1, pressedColor);
            disabledColor = typedArray.getColor(0, disabledColor);
            typedArray.recycle();
        }
        ColorStateList textColors = getTextColors();
        // The default color of the XML color list is the one used for no particular state; it
        // replaces the black set above.
        textColor = textColors.getDefaultColor();
        Logger.d("PressTextView", String.valueOf(textColor));
        applyColors();
    }

    public final void applyColors() {

        // derive the pressed color from the normal color when none is set
        if (pressedColor == 0) {
            // Matching compares exact ARGB ints against resolved resources, so a color that
            // differs even only in alpha falls through to the final branch. For example, white
            // text gets white_color_pressed as its pressed color.
            if (textColor == ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.brand_color)) {
                pressedColor = ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.brand_color_pressed);
            } else if (textColor == ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text01)
                    || textColor == ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text02)
                    || textColor == ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text03)
                    || textColor == ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text04)) {
                pressedColor = ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.gray_color_pressed);
            }else if (textColor == ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.white)) {
                pressedColor = ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.white_color_pressed);
            }
            else {
                pressedColor = textColor;
            }
        }
        // disabled falls back to the normal color
        if (disabledColor == 0) {
            disabledColor = textColor;
        }

        setTextColor(createColorStateList(textColor, pressedColor, disabledColor));
    }

    /**
     * ColorStateList picks the first matching spec. Pressed and enabled gives pressed, not enabled
     * gives disable, and the empty spec gives normal. A view that is pressed while disabled fails
     * the first spec and gets the disabled color.
     */
    public final ColorStateList createColorStateList(int normal, int pressed, int disable) {
        int[] colors = new int[]{pressed, disable, normal};
        int state_enabled = -android.R.attr.state_enabled;
        int state_pressed = android.R.attr.state_pressed;
        int[][] states = new int[][]{new int[]{state_pressed, android.R.attr.state_enabled}, new int[]{state_enabled}, new int[]{}};
        return new ColorStateList(states, colors);
    }


    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }


    /**
     * Clearing pressedColor and disabledColor makes applyColors derive them again from the new
     * color. applyColors calls the ColorStateList overload of setTextColor, not this method, so
     * there is no recursion.
     */
    @Override
    public void setTextColor(int color) {
        textColor = color;
        pressedColor = 0;
        disabledColor = 0;
        applyColors();
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
