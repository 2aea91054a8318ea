/*
 * Shows its image with a dimmed or tinted pressed look, or inside a ripple, by wrapping the
 * drawables it is given. Each setter records the incoming image as originalDrawable; ripple mode
 * wraps it in a RippleDrawable, otherwise a separate copy in pressedDrawable is altered and paired
 * with the original in a StateListDrawable. init reads the flags and colour from attributes, then
 * rewraps whatever drawable the superclass constructor installed.
 */
package com.fenrozo.common.uistandard.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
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

/**
 * 1、直接[PressImageView]替换[AppCompatImageView]即可
 * 2、支持[AlphaMode]、[ColorMode]和[RippleMode]三种模式：
 * <p>
 * AlphaMode
 * 通过修改按压态Drawable的alpha通道
 * 使用alpha修改的方式，可能在不同底色会有不同的按压效果
 * <p>
 * ColorMode
 * 通过对按压态Drawable设置coverColor的SRC_ATOP颜色滤镜
 * 使用这种方式，对图片如果是纯色会直接变色，如果是其他复杂颜色，可能在不同底色会有不同的按压效果
 * <p>
 * RippleMode
 * 使用以coverColor为波纹颜色的[RippleDrawable]
 */
public final class PressImageView extends AppCompatImageView {

    /**
     * The default comes from a colour resource resolved through BaseApplication rather than the
     * view's context; a value of 0 makes setImageDrawable skip all wrapping.
     */
    @ColorInt
    public int coverColor = ContextCompat.getColor(BaseApplication.Companion.getChannel(), R.color.button_pressed_cover_alpha_20);
    public boolean alphaMode;
    public boolean rippleMode;
    /**
     * Kept as an instance distinct from originalDrawable so alpha or filter changes stay off the
     * image shown in the normal state.
     */
    public Drawable pressedDrawable;
    public Drawable originalDrawable;

    public PressImageView(@NotNull Context context) {
        this(context, null);
    }

    public PressImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final StateListDrawable buildStateDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();

        if (pressedDrawable != null) {
            Drawable it = pressedDrawable;

            // mutate() detaches this copy from its shared constant state before it is changed; 127
            // is about half of the 0–255 alpha range.
            if (alphaMode) {
                it.mutate().setAlpha(127);
            } else {
                it.mutate().setColorFilter(new PorterDuffColorFilter(coverColor, PorterDuff.Mode.SRC_ATOP));
            }

            // 在drawable设置在focus状态下仍显示pressed状态
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, it);
            // StateListDrawable uses the first entry that matches, so pressed, focused, disabled
            // and selected all show the altered copy.
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, it);
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, it);
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, it);
        }

        // The empty state set matches every state, so it has to come last or it would hide the
        // entries above; without a pressed copy it is the only entry.
        stateListDrawable.addState(new int[]{}, originalDrawable);
        return stateListDrawable;
    }

    public final void applyStateDrawable() {
        if (originalDrawable != null) {
            StateListDrawable stateListDrawable = buildStateDrawable();
            // Padding is read before the swap and written back after it, so the view keeps the
            // padding it had.
            int pl = getPaddingLeft();
            int pt = getPaddingTop();
            int pr = getPaddingRight();
            int pb = getPaddingBottom();
            // Goes to the superclass directly; the overridden setImageDrawable would take the
            // wrapper as a new original and wrap it again.
            super.setImageDrawable(stateListDrawable);
            setPadding(pl, pt, pr, pb);
        } else {
            super.setImageDrawable(null);
        }
    }

    public final void applyRippleDrawable() {
        Drawable oriDrawable = originalDrawable;
        if (oriDrawable != null) {
            RippleDrawable drawable = new RippleDrawable(ColorStateList.valueOf(coverColor), oriDrawable, null);
            int pl = getPaddingLeft();
            int pt = getPaddingTop();
            int pr = getPaddingRight();
            int pb = getPaddingBottom();
            super.setImageDrawable(drawable);
            setPadding(pl, pt, pr, pb);
        } else {
            super.setImageDrawable(null);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Result indexes follow this array's order: 0 alphaMode, 1 coverColor, 2 rippleMode.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.alphaMode, R.attr.coverColor, R.attr.rippleMode});
            this.coverColor = ta.getColor(1, ContextCompat.getColor(BaseApplication.Companion.getChannel(), R.color.button_pressed_cover_alpha_20));
            this.alphaMode = ta.getBoolean(0, false);
            this.rippleMode = ta.getBoolean(2, false);
            ta.recycle();
        }

        // Picks up any drawable set during the superclass constructor, which bypassed wrapping
        // because coverColor was still 0 then.
        this.originalDrawable = getDrawable();

        if (this.rippleMode) {
            applyRippleDrawable();
        } else {
            Drawable drawable = getDrawable();
            Drawable.ConstantState constantState;
            // A drawable without a constant state gets no pressed copy, so only the default entry
            // is built.
            pressedDrawable = drawable != null && (constantState = drawable.getConstantState()) != null ? constantState.newDrawable() : null;
            applyStateDrawable();
        }
    }

    public final void setAlphaMode(boolean alphaMode) {
        this.alphaMode = alphaMode;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // While the superclass constructor runs, field initialisers have not yet executed, so
        // coverColor is 0 and the drawable passes through unwrapped.
        if (coverColor == 0) {
            super.setImageDrawable(drawable);
            return;
        }
        if (rippleMode) {
            originalDrawable = drawable;
            applyRippleDrawable();
            Logger.d("PressImageView", "setImageDrawable");
            return;
        }
        originalDrawable = drawable;
        Drawable.ConstantState constantState;
        pressedDrawable = drawable != null && (constantState = drawable.getConstantState()) != null ? constantState.newDrawable() : null;
        applyStateDrawable();
        Logger.d("PressImageView", "setImageDrawable");
    }


    @Override
    public void setImageResource(int resId) {
        // Loads two independent drawables from the resource instead of copying one through its
        // constant state; resId 0 clears the image.
        originalDrawable = resId != 0 ? ContextCompat.getDrawable(BaseApplication.Companion.getChannel(), resId) : null;
        if (rippleMode) {
            applyRippleDrawable();
        } else {
            pressedDrawable = resId != 0 ? ContextCompat.getDrawable(BaseApplication.Companion.getChannel(), resId) : null;
            applyStateDrawable();
        }
        Logger.d("PressImageView", "setImageResource");
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }
}
