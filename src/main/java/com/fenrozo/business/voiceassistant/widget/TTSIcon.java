/*
 * Icon that shows a static sound drawable and can switch to an animated APNG while text-to-speech
 * plays. playAnimation and stopAnimation toggle the playing flag and swap the drawables. Repeated
 * calls in the same direction do nothing, so start or stop runs only once per change.
 */
package com.fenrozo.business.voiceassistant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.flatbutton.IconView;

import app.ui.ViewUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * TTS播放按钮，默认状态下为静态按钮，图标颜色为brand_01，
 * 手动调用playAnimation方法后，变为TTS播放动画
 */
public final class TTSIcon extends IconView {
    @NotNull
    public final APNGDrawable animatedDrawable;
    public final Drawable staticDrawable;
    /**
     * True only between playAnimation and the next stopAnimation; it keeps the animation from
     * being restarted or stopped twice.
     */
    public boolean playing;

    public final void playAnimation() {
        if (this.playing) {
        }
        else {
            this.playing = true;
            setImageDrawable(this.animatedDrawable);
            this.animatedDrawable.start();
        }
    }

    public final void stopAnimation() {
        if (!this.playing) {
        }
        else {
            this.playing = false;
            // Stopping swaps back to the static drawable and then stops the APNG, which leaves the
            // view as it was at construction.
            this.setImageDrawable(this.staticDrawable);
            this.animatedDrawable.stop();
        }
    }

    @JvmOverloads
    public TTSIcon(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both drawables are loaded once per view in the constructor and reused for every play and
        // stop cycle.
        APNGDrawable drawable = APNGDrawable.fromResource(context, R.drawable.voiceassistant_icon_sound_tts);
        this.animatedDrawable = drawable;
        Drawable soundDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.uhdi_icon_sound, null);
        this.staticDrawable = soundDrawable;
        this.setIconSize(10000.0F);
        IconView.applyIconColor(this, 0, ViewUtils.getColor(this, R.color.uhdi_color_brand_01), 1, null);
        // The view starts with the static drawable, which matches playing being false.
        this.setImageDrawable(this.staticDrawable);
    }

    public TTSIcon(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public TTSIcon(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public TTSIcon(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }
}
