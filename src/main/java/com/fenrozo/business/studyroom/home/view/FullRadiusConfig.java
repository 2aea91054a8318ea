/*
 * Sets a 100dp corner radius, converted to pixels with the application's display metrics at each
 * call, on the RadiusStyle it receives. HomeAvatarStackView passes the shared INSTANCE to the
 * count label's round delegate. That label is 31dp tall, so the radius is far more than half its
 * height.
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

public final class FullRadiusConfig
  extends Lambda
  implements Function1 {

  public static final FullRadiusConfig INSTANCE = new FullRadiusConfig();

  public final void configureFullRadius(@NotNull RadiusStyle style) {
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    style.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, resources.getDisplayMetrics()));
  }

  @Override
  public Object invoke(Object o) {
    // A non-RadiusStyle argument throws ClassCastException. Unit is returned to meet the Function1
    // contract.
    this.configureFullRadius((RadiusStyle) o);
    return Unit.INSTANCE;
  }

  public FullRadiusConfig() {
    super(1);
  }
}
