/*
 * Supplies the corner radius for the small button size as a stateless one-argument function that
 * HDButton passes to updateRadii. It sets the given RadiusStyle to 15dp in pixels, a little over
 * half of the 29dp small height, which would be 14.5dp.
 */
package com.fenrozo.commonbusiness.context.uistandard;

import android.content.res.Resources;
import android.util.TypedValue;

import com.fenrozo.common.utility.context.BaseApplication;

import app.style.RadiusStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SmallSizeConfig extends Lambda implements Function1 {
   public static final SmallSizeConfig INSTANCE = new SmallSizeConfig();

   public SmallSizeConfig() {
      super(1);
   }

   /**
    * Throws ClassCastException if given anything but a RadiusStyle.
    */
   @Override
   public Object invoke(Object o) {
      this.configure((RadiusStyle)o);
      return Unit.INSTANCE;
   }

   public final void configure(@NotNull RadiusStyle $receiver) {
      Resources resources = BaseApplication.Companion.getInstance().getResources();
      $receiver.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, resources.getDisplayMetrics()));
   }
}
