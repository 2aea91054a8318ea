/*
 * Sets a 4dp corner radius on the RadiusStyle it receives, converting dip to pixels with the
 * application's display metrics each time it runs. TagViewGroup.createTagView passes the shared,
 * stateless INSTANCE to the round delegate of every ordinary tag.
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

public final class TagCornerRadiusConfig
  extends Lambda
  implements Function1 {

  public static final TagCornerRadiusConfig INSTANCE = new TagCornerRadiusConfig();

  public final void configureTagRadius(@NotNull RadiusStyle style) {
    Resources resources = BaseApplication.Companion.getInstance().getResources();
    style.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics()));
  }

  @Override
  public Object invoke(Object o) {
    // The cast requires a RadiusStyle argument. The Unit return satisfies Function1.
    this.configureTagRadius((RadiusStyle) o);
    return Unit.INSTANCE;
  }

  public TagCornerRadiusConfig() {
    super(1);
  }
}
