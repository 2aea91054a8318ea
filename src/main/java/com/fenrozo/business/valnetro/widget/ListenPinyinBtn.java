/*
 * A button that shows a 32 dp sound icon as its start compound drawable and swaps it for an APNG
 * animation while playing. startAnimation and stopAnimation switch between the two drawables. The
 * playing flag guards both, so a repeated call in the same state does nothing. The constructor
 * only loads and sizes both drawables and sets neither on the button, so no icon is shown until a
 * toggle runs.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListenPinyinBtn extends UHDIButton {
   /**
    * Guards both toggles; false after construction.
    */
   public boolean playing;
   public final APNGDrawable pinyinAnimation;
   public final Drawable pinyinIcon;


   public final void startAnimation() {
      if (!this.playing) {
         // No explicit start call is made here: the drawable is only made visible, with restart
         // false, and stopAnimation is what stops it.
         this.pinyinAnimation.setVisible(true, false);
         // setCompoundDrawablesRelative uses each drawable's existing bounds, which is why the
         // constructor sets them.
         this.setCompoundDrawablesRelative((Drawable)this.pinyinAnimation, (Drawable)null, (Drawable)null, (Drawable)null);
         this.playing = true;
      }

   }

   public final void stopAnimation() {
      if (this.playing) {
         this.pinyinAnimation.stop();
         // ResourcesCompat.getDrawable may return null, in which case no start drawable is left.
         this.setCompoundDrawablesRelative(this.pinyinIcon, (Drawable)null, (Drawable)null, (Drawable)null);
         this.playing = false;
      }

   }

   @JvmOverloads
   public ListenPinyinBtn(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.pinyinAnimation = APNGDrawable.fromResource(context, R.drawable.valnetro_dictionary_pinyin_sound_btn);
      this.pinyinIcon = ResourcesCompat.getDrawable(context.getResources(), R
         .drawable.valnetro_dictionary_listen_pinyin_icon_sound_fill_static, (Resources
         .Theme)null);
      // Uses the application's display metrics rather than the view context's; 32 dp is 96 px at
      // density 3.0.
      int len = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
         32, BaseApplication.companion.getInstance().getResources().getDisplayMetrics());
      Rect bounds =
         new Rect(0, 0, len,
            (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
               32, BaseApplication.companion.getInstance().getResources().getDisplayMetrics()));

      //播放动画的大小
      this.pinyinAnimation.setBounds(bounds);

      Drawable icon = this.pinyinIcon;
      //播放图标的大小
      if (icon != null) {
         // Same 32 dp square as the animation, so swapping the two does not change the drawable
         // area.
         int left = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            32, BaseApplication.companion.getInstance().getResources().getDisplayMetrics());
         int top =(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            32, BaseApplication.companion.getInstance().getResources().getDisplayMetrics());
         bounds = new Rect(0, 0, left, top);
         icon.setBounds(bounds);
      }

   }

   public ListenPinyinBtn(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @JvmOverloads
   public ListenPinyinBtn(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public ListenPinyinBtn(@NotNull Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }
}
