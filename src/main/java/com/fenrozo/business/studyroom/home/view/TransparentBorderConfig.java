/*
 * Sets the normal background color of the given BackgroundStyle to the transparent app color. As a
 * result, the placeholder frames in HomeAvatarStackView show no ring around their image. The
 * stateless INSTANCE is shared by all placeholders.
 */
package com.fenrozo.business.studyroom.home.view;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import ui.background.BackgroundStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransparentBorderConfig
  extends Lambda
  implements Function1 {

  public static final TransparentBorderConfig INSTANCE = new TransparentBorderConfig();

  public final void configureTransparentBorder(@NotNull BackgroundStyle style) {
    style.setColorNormal(ViewContextKt.getAppColor(R.color.transparent));
  }

  @Override
  public Object invoke(Object o) {
    // Throws ClassCastException for anything but a BackgroundStyle. Unit is returned to meet the
    // Function1 contract.
    this.configureTransparentBorder((BackgroundStyle) o);
    return Unit.INSTANCE;
  }

  public TransparentBorderConfig() {
    super(1);
  }
}
