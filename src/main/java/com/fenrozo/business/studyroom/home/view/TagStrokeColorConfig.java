/*
 * Sets the normal background color of the given BackgroundStyle to
 * studyroom_color_b1e1e0_alpha_30. It changes no stroke setting, only that color. TagViewGroup
 * applies the shared INSTANCE to the special tag's background.
 */
package com.fenrozo.business.studyroom.home.view;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import ui.background.BackgroundStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagStrokeColorConfig
  extends Lambda
  implements Function1 {

  public static final TagStrokeColorConfig INSTANCE = new TagStrokeColorConfig();

  public final void configureTagStrokeColor(@NotNull BackgroundStyle style) {
    style.setColorNormal(ViewContextKt.getAppColor(R.color.studyroom_color_b1e1e0_alpha_30));
  }

  @Override
  public Object invoke(Object o) {
    // The cast fails for anything but a BackgroundStyle.
    this.configureTagStrokeColor((BackgroundStyle) o);
    return Unit.INSTANCE;
  }

  public TagStrokeColorConfig() {
    super(1);
  }
}
