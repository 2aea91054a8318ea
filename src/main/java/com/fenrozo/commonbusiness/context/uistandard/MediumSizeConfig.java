/*
 * Supplies the corner radius for the medium button size as a stateless one-argument function that
 * HDButton passes to updateRadii. It sets the given RadiusStyle to 18dp in pixels, half of the
 * 36dp medium height; at density 2.625 that is 47.25 px.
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

public final class MediumSizeConfig extends Lambda implements Function1 {
   public static final MediumSizeConfig INSTANCE = new MediumSizeConfig();

   public MediumSizeConfig() {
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
      $receiver.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, resources.getDisplayMetrics()));
   }
}
