package com.fenrozo.commonbusiness.context.uistandard;

import android.content.res.Resources;
import android.util.TypedValue;

import com.fenrozo.common.utility.context.BaseApplication;

import app.style.RadiusStyle;

import org.jetbrains.annotations.NotNull;

import p.h0.c.l_2;
import p.h0.d.s_2;
import p.w_2;

/**
 * Radius of 15dp, slightly more than half the 29dp small height; unit 1 is COMPLEX_UNIT_DIP,
 * giving 45px at density 3.0.
 */
public final class SmallSizeConfig extends s_2 implements l_2 {
   public static final SmallSizeConfig INSTANCE = new SmallSizeConfig();

   public SmallSizeConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.configure((RadiusStyle)o);
      return w_2.a;
   }

   public final void configure(@NotNull RadiusStyle $receiver) {
      Resources resources = BaseApplication.Companion.getInstance().getResources();
      $receiver.setRadius(TypedValue.applyDimension(1, 15.0F, resources.getDisplayMetrics()));
   }
}
