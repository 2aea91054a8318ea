/*
 * Sets a 4dp corner radius on the RadiusStyle it receives, converting it to pixels with the
 * application's display metrics at each call. TagViewGroup passes the shared INSTANCE when it
 * builds the special tag. This gives the special tag the same 4dp rounding that
 * TagCornerRadiusConfig gives ordinary tags, so the two kinds line up in one row.
 */
package com.fenrozo.business.studyroom.home.view;

import android.content.res.Resources;
import android.util.TypedValue;

import com.fenrozo.common.utility.context.BaseApplication;

import ui.background.RadiusStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpecialTagCornerRadiusConfig
  extends Lambda
  implements Function1 {

  public static final SpecialTagCornerRadiusConfig INSTANCE = new SpecialTagCornerRadiusConfig();

  public final void configureSpecialTagRadius(@NotNull RadiusStyle style) {
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    style.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()));
  }

  @Override
  public Object invoke(Object o) {
    // A non-RadiusStyle argument throws ClassCastException. The Unit return satisfies Function1.
    this.configureSpecialTagRadius((RadiusStyle) o);
    return Unit.INSTANCE;
  }

  public SpecialTagCornerRadiusConfig() {
    super(1);
  }
}
