/*
 * Sets the normal background color of the BackgroundStyle it receives to the
 * uhdi_color_text_gray_08 app color. It keeps no state, so HomeAvatarStackView shares the single
 * INSTANCE across every count label it builds.
 */
package com.fenrozo.business.studyroom.home.view;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import ui.background.BackgroundStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GrayBorderConfig
  extends Lambda
  implements Function1 {

  public static final GrayBorderConfig INSTANCE = new GrayBorderConfig();

  public final void configureGrayBorder(@NotNull BackgroundStyle style) {
    style.setColorNormal(ViewContextKt.getAppColor(R.color.uhdi_color_text_gray_08));
  }

  @Override
  public Object invoke(Object o) {
    // Any argument that is not a BackgroundStyle fails this cast.
    this.configureGrayBorder((BackgroundStyle) o);
    return Unit.INSTANCE;
  }

  public GrayBorderConfig() {
    super(1);
  }
}
