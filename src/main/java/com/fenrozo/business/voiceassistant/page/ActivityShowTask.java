/*
 * Wraps keeping the screen on for one activity as a no-argument Kotlin function, which VaFragment
 * posts to the main thread when it shows the assistant.
 */
package com.fenrozo.business.voiceassistant.page;

import androidx.fragment.app.FragmentActivity;

import app.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityShowTask extends Lambda implements Function0 {
  public final FragmentActivity activity;

  @Override
  public Object invoke() {
    this.invokeAction();
    return Unit.INSTANCE;
  }
  public final void invokeAction() {
    ScreenUtils.keepScreenOn(this.activity);
  }

  public ActivityShowTask(FragmentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
