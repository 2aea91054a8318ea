/*
 * Supplies a ViewModelProvider.Factory on demand by asking the wrapped activity for its default
 * factory on each invoke call. It serves as the fallback factory producer for the activity's
 * lazily created view model.
 */
package com.fenrozo.business;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;

  @Override
  @NotNull
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory defaultFactory = this.activity.getDefaultViewModelProviderFactory();
    return defaultFactory;
  }

  public ActivityFactoryProvider(ComponentActivity activity) {
    // Passes an arity of 0 to Kotlin's Lambda, which matches invoke taking no arguments.
    super(0);
    this.activity = activity;
  }
}
