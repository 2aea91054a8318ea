/*
 * Draws an icon view whose icon tint follows the enabled and pressed states and whose background
 * is a ButtonBackgroundDrawable rounded into a pill. Every constructor reaches the three-argument
 * one, which reads XML attributes into the ColorStyle, sets the icon color list, installs a
 * background built from the same attributes, and makes the view focusable and clickable. Each
 * layout with a positive height resets the background's corner radius to half the height. Callers
 * change the tint or background through lambdas that edit the style and then reapply it.
 */
package com.cyrerio.uikit.flatbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.belnodex.edu.ei.R;

import app.style.ButtonBackgroundDrawable;
import app.style.BackgroundStyle;
import app.style.ClickGuard;
import app.style.ColorStyle;
import app.style.StyleUtilsKt;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FlatIcon extends IconView {

    /**
     * Holds the normal, pressed and disabled icon colors; edits reach the icon only through
     * applyIconColors, which configureIconColors calls.
     */
    public ColorStyle iconColors2 = new ColorStyle(0, 0, 0, 0, 15, null);
    public boolean antiShakeEnable = true;

    @JvmOverloads
    public FlatIcon(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        loadAttributes(context, attrs);
        // ✅ 在XML中添加 android:enabled="true" 或 false
        // View 自带属性：enabled / focusable / clickable，
        setFocusable(true);
        setClickable(true);
    }

    // 应用图标颜色
    public final void applyIconColors() {
        setIconColor(StyleUtilsKt.createColorStateList(
                iconColors2.getNormalIconColorOrDefault(),
                iconColors2.getPressedIconColorOrDefault(),
                iconColors2.getDisableIconColorOrDefault()
        ));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Half the height rounds the short sides fully: a 48 px tall view gets a radius of 24. A
        // height of 0 skips the update, and a background that is not a ButtonBackgroundDrawable is
        // left alone.
        int r = getHeight();
        if (r > 0) {
            Drawable background = getBackground();
            ButtonBackgroundDrawable buttonBackground;
            if (!(background instanceof ButtonBackgroundDrawable)) {
                buttonBackground = null;
            } else {
                buttonBackground = (ButtonBackgroundDrawable) background;
            }

            if (buttonBackground != null) {
                buttonBackground.setCornerRadius((float) r / 2);
                buttonBackground.refresh();
            }
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // A non-null listener that is not already a ClickGuard is wrapped; null passes through and
        // clears the listener.
        if (antiShakeEnable) {
            View.OnClickListener wrapped =
                    (l != null && (!(l instanceof ClickGuard))) ? new ClickGuard(l, R.id.flat_button_last_click_time, false, 4, null) : l;

            super.setOnClickListener(wrapped);
        } else {
            super.setOnClickListener(l);
        }
    }

    // 加载属性
    public void loadAttributes(@NotNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlatIcon);
            // The styleable lists these attributes sorted by id, as obtainStyledAttributes needs.
            antiShakeEnable = a.getBoolean(R.styleable.FlatIcon_fb_antiShakeEnable, true);
            iconColors2.setNormalIconColor(a.getColor(R.styleable.FlatIcon_fb_colorIconNormal, iconColors2.getNormalIconColor()));
            iconColors2.setPressedIconColor(a.getColor(R.styleable.FlatIcon_fb_colorIconPressed, iconColors2.getPressedIconColorOrDefault()));
            iconColors2.setDisableIconColor(a.getColor(R.styleable.FlatIcon_fb_colorIconDisable, iconColors2.getDisableIconColorOrDefault()));
            // android:enabled is read through this styleable; with no attributes the view keeps
            // its default enabled state.
            setEnabled(a.getBoolean(R.styleable.FlatIcon_android_enabled, true));
            a.recycle();
        }
        // Runs even without attributes, so the icon always gets a color list from the current,
        // possibly default, colors.
        applyIconColors();
        // Each call installs a new background in place of any earlier one; the drawable reads
        // attrs itself, which may be null.
        ButtonBackgroundDrawable buttonBackgroundDrawable = new ButtonBackgroundDrawable(context, attrs, false);
        setBackground(buttonBackgroundDrawable);
    }

    /**
     * Bit 1 set in mask means notifySelf was left out and becomes false; a non-null marker throws.
     */
    public static /* synthetic */ FlatIcon updateBackgroundStyle$default(FlatIcon icon, boolean notifySelf, Function1 block, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setBackgroundStyle");
        }
        return icon.updateBackgroundStyle(
                (mask & 1) != 0
                        ? false
                        : notifySelf, block
        );
    }


    /**
     * Does nothing when the background is not a ButtonBackgroundDrawable. The lambda is applied
     * through configure, but the drawable is refreshed only when notifySelf is true; otherwise the
     * next layout with a positive height refreshes it.
     */
    public final @NotNull FlatIcon updateBackgroundStyle(boolean notifySelf, @NotNull Function1<? super BackgroundStyle,Unit> block){

        Drawable backgroundFlat = getBackground();
        ButtonBackgroundDrawable buttonBackgroundDrawable;
        if (!(backgroundFlat instanceof ButtonBackgroundDrawable)) {
            buttonBackgroundDrawable = null;
        } else {
            buttonBackgroundDrawable = (ButtonBackgroundDrawable) backgroundFlat;
        }

        if ( buttonBackgroundDrawable == null) {
            return this;
        }

        buttonBackgroundDrawable.configure(block);
        if (notifySelf) {
            buttonBackgroundDrawable.refresh();
        }
        return this;
    }



    public final @NotNull FlatIcon configureIconColors(@NotNull Function1<? super ColorStyle,Unit> block){
        block.invoke(iconColors2);
        applyIconColors();
        return this;
    }

    @JvmOverloads
    public FlatIcon(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public FlatIcon(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
