/*
 * Gives the BackgroundStyle it receives a white normal color. HomeAvatarStackView applies the
 * shared INSTANCE to each avatar frame, and the white shows as a ring where the smaller centered
 * image does not cover it.
 */
package com.fenrozo.business.studyroom.home.view;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import ui.background.BackgroundStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WhiteBorderConfig
  extends Lambda
  implements Function1 {

  public static final WhiteBorderConfig INSTANCE = new WhiteBorderConfig();

  public final void configureWhiteBorder(@NotNull BackgroundStyle style) {
    style.setColorNormal(ViewContextKt.getAppColor(R.color.white));
  }

  @Override
  public Object invoke(Object o) {
    // The argument must be a BackgroundStyle, or the cast throws.
    this.configureWhiteBorder((BackgroundStyle) o);
    return Unit.INSTANCE;
  }

  public WhiteBorderConfig() {
    super(1);
  }
}
