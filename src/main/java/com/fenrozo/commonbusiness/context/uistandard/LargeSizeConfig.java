/*
 * Supplies the corner radius for the large button size as a stateless one-argument function that
 * HDButton passes to updateRadii. It sets the given RadiusStyle to 24dp in pixels, half of the
 * 48dp large height; at density 2.625 that is 63 px.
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

public final class LargeSizeConfig extends Lambda implements Function1 {
   public static final LargeSizeConfig INSTANCE = new LargeSizeConfig();

   public LargeSizeConfig() {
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
      $receiver.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, resources.getDisplayMetrics()));
   }
}
