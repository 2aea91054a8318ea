/*
 * An image view that wraps its image in a press-feedback drawable. In the default state mode, a
 * StateListDrawable shows a second copy of the image, either at half alpha or tinted with
 * coverColor, for the pressed, focused, disabled and selected states. In ripple mode, a
 * RippleDrawable in coverColor is drawn over the image. init reads the mode flags and cover color
 * from XML attributes, and every later image change rebuilds the wrapper from originalDrawable,
 * with the view's padding saved and restored around each swap.
 */
package com.fenrozo.common.video.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPressImageView extends AppCompatImageView {

    /**
     * originalDrawable is the unwrapped image shown in the default state; pressedDrawable is a
     * separate instance for the other states, so tinting it leaves the original untouched.
     */
    public Drawable originalDrawable;
    public Drawable pressedDrawable;
    public boolean alphaMode;
    public boolean rippleMode;
    /**
     * This defaults to 0x33 alpha black, about 20 percent. A value of 0 switches setImageDrawable
     * to plain pass-through.
     */
    @ColorInt
    public int coverColor = Color.parseColor("#33000000");

    public VideoPressImageView(@NotNull Context context) {
        this(context, null);
    }

    public VideoPressImageView(@NotNull Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public VideoPressImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * StateListDrawable uses the first entry whose spec matches, so the four feedback states must
     * come before the empty spec, which matches any state. Without a pressedDrawable only the
     * default entry is added, and the image gives no press feedback.
     */
    public final StateListDrawable buildStateDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable drawable = pressedDrawable;
        if (drawable != null) {
            if (alphaMode) {
                // mutate gives this instance its own state, so the alpha or filter does not leak
                // to other drawables built from the same constant state.
                Drawable pressed = drawable.mutate();
                // 127 of 255 is roughly half opacity.
                pressed.setAlpha(127);
            } else {
                Drawable pressed = drawable.mutate();
                // SRC_ATOP paints the cover color only where the image has opaque pixels, so
                // transparent areas stay clear.
                pressed.setColorFilter(new PorterDuffColorFilter(coverColor, PorterDuff.Mode.SRC_ATOP));
            }
            int stateSelected = android.R.attr.state_selected;
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, drawable);
            // A negated attribute matches when that state is absent, so this entry covers a
            // disabled view.
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, drawable);
            stateListDrawable.addState(new int[]{stateSelected}, drawable);
        }

        stateListDrawable.addState(new int[0], originalDrawable);
        return stateListDrawable;
    }

    /**
     * The four paddings are captured before the drawable swap and reapplied after it, so the view
     * ends the swap with the padding it had. A null originalDrawable clears the image.
     */
    public final void applyStateDrawable() {
        if (originalDrawable != null) {
            StateListDrawable stateListDrawable = buildStateDrawable();
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            super.setImageDrawable(stateListDrawable);

            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            super.setImageDrawable(null);
        }
    }

    public final void applyRippleDrawable() {
        Drawable drawable = originalDrawable;
        if (drawable != null) {
            ColorStateList rippleColor = ColorStateList.valueOf(coverColor);
            // With no mask layer, the ripple is clipped to the content drawable's shape.
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, drawable, null);

            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            super.setImageDrawable(rippleDrawable);

            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            super.setImageDrawable(null);
        }
    }

    /**
     * TypedArray indices follow the order of the requested array: 0 is alpha mode, 1 is cover
     * color and 2 is ripple mode. Without attributes, both modes stay false and coverColor keeps
     * its field default.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.videoAlphaMode,
                    R.attr.videoCoverColor,
                    R.attr.videoRippleMode}
            );
            coverColor = typedArray.getColor(1, ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.button_pressed_cover_alpha_20));
            alphaMode = typedArray.getBoolean(0, false);
            rippleMode = typedArray.getBoolean(2, false);
            typedArray.recycle();
        }
        // getDrawable returns whatever the superclass constructor set from the XML source.
        originalDrawable = getDrawable();
        if (rippleMode) {
            applyRippleDrawable();
        } else {
            Drawable mutate = getDrawable();
            // A fresh instance from the constant state keeps the later mutate and tint off the
            // original. Drawables without a constant state yield null, which leaves only the
            // default entry.
            pressedDrawable = mutate!= null ? mutate.getConstantState() != null ?
                                   mutate.getConstantState().newDrawable() : null : null;
            applyStateDrawable();
        }
    }

    /**
     * This only stores the flag; it takes effect on the next setImageDrawable or setImageResource.
     */
    public final void setAlphaMode(boolean alphaMode) {
        this.alphaMode = alphaMode;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Calls from the superclass constructor run before this class's field initializers, so
        // they see coverColor as 0 and pass straight through. A cover color of 0 from XML has the
        // same effect.
        if (coverColor == 0) {
            super.setImageDrawable(drawable);
        } else if (rippleMode) {
            originalDrawable = drawable;
            applyRippleDrawable();
            Logger.d("PressImageView", "setImageDrawable");
        } else {
            originalDrawable = drawable;
            pressedDrawable = drawable!= null ? drawable.getConstantState() != null ?
                                           drawable.getConstantState().newDrawable() : null : null;
            applyStateDrawable();
            Logger.d("PressImageView", "setImageDrawable");
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Both drawables are loaded separately from the same resource, so they are distinct
        // instances; resId 0 clears the image. Unlike setImageDrawable, this always wraps, even
        // when coverColor is 0.
        originalDrawable = resId != 0 ? ContextCompat.getDrawable(BaseApplication.companion.getChannel(), resId) : null;
        if (rippleMode) {
            applyRippleDrawable();
        } else {
            pressedDrawable = resId != 0 ? ContextCompat.getDrawable(BaseApplication.companion.getChannel(), resId) : null;
            applyStateDrawable();
        }
        Logger.d("PressImageView", "setImageResource");
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
