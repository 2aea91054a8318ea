/*
 * Image view that shows a second copy of its image while pressed, focused, selected or disabled.
 * The copy is either half transparent or tinted with overlayColor. init and the two image setters
 * make that copy from the new image and call updateDrawable. updateDrawable wraps both images in
 * the StateListDrawable that buildStateDrawable returns.
 */
package com.cyrerio.uikit.toolbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 在按下、选中等状态时改变图片透明度或颜色的ImageView
 *
 */
public final class SelectedImageView extends AppCompatImageView {


    public Drawable normalDrawable;
    public Drawable pressedDrawable;

    /**
     * Stays 0 until init reads the color, and setImageDrawable takes 0 as the sign to store images
     * plainly.
     */
    public @ColorInt
    int overlayColor;
    public boolean alphaMode = true;
    /**
     * On Drawable's 0 to 255 alpha scale, so about half opacity.
     */
    public final int alphaValue = 127;

    public final StateListDrawable buildStateDrawable() {
        StateListDrawable stateDrawable = new StateListDrawable();
        Drawable drawable = this.pressedDrawable;
        if (drawable != null) {
            if (this.alphaMode) {
                // mutate keeps the alpha or filter off other drawables that share this one's
                // constant state, such as normalDrawable.
                Drawable drawable1 = drawable.mutate();
                drawable1.setAlpha(alphaValue);
            } else {
                Drawable drawable1 = drawable.mutate();
                drawable1.setColorFilter(new PorterDuffColorFilter(this.overlayColor, PorterDuff.Mode.SRC_ATOP));
            }

            // StateListDrawable shows the first entry that matches, so the altered copy wins in
            // any of these four states, the third being "not enabled".
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
            stateDrawable.addState(new int[]{android.R.attr.state_focused}, drawable);
            stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, drawable);
            stateDrawable.addState(new int[]{android.R.attr.state_selected}, drawable);
        }

        // The empty set matches every state, so it must come last. Without a pressed copy it is
        // the only entry.
        stateDrawable.addState(new int[0], this.normalDrawable);
        return stateDrawable;
    }

    public final void updateDrawable() {
        if (this.normalDrawable != null) {
            StateListDrawable drawable = this.buildStateDrawable();
            int paddingLeft = this.getPaddingLeft();
            int paddingTop = this.getPaddingTop();
            int paddingRight = this.getPaddingRight();
            int paddingBottom = this.getPaddingBottom();
            // Calls the superclass directly because the override would take the state drawable as
            // a new image and rebuild again.
            super.setImageDrawable(drawable);
            // Restores the padding read before the swap.
            this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public final void init(Context context, AttributeSet attrs) {


        // Any image set during the superclass constructor skipped the override because
        // overlayColor was still 0, so getDrawable collects it here.
        this.overlayColor = context.getResources().getColor(R.color.toolbar_color_cover);
        this.normalDrawable = this.getDrawable();
        Drawable drawable = this.getDrawable();
        Drawable.ConstantState constantState;
        // A second instance from the same constant state. It is null if there is no image or no
        // constant state.
        this.pressedDrawable = drawable != null && (constantState = drawable.getConstantState()) != null
                ? constantState.newDrawable() : null;
        this.updateDrawable();
        this.setClickable(true);
    }

    public final boolean getAlphaMode() {
        return this.alphaMode;
    }

    public final void setAlphaMode(boolean value) {
        this.alphaMode = value;
    }


    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (this.overlayColor == 0) {
            super.setImageDrawable(drawable);
        } else {
            this.normalDrawable = drawable;
            Drawable.ConstantState constantState;
            this.pressedDrawable = (drawable != null && (constantState = drawable.getConstantState()) != null
                    ? constantState.newDrawable() : null);
            this.updateDrawable();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Loads two separate instances. If the lookup gives null, updateDrawable leaves the
        // current image unchanged.
        this.normalDrawable = ContextCompat.getDrawable(this.getContext(), resId);
        this.pressedDrawable = ContextCompat.getDrawable(this.getContext(), resId);
        this.updateDrawable();
    }


    public SelectedImageView(@NotNull Context context) {
        this(context, (AttributeSet) null);
    }

    public SelectedImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }
}
