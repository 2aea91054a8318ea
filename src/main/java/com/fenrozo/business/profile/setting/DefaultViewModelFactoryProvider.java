/*
 * Supplies the activity's default ViewModel factory on demand, as the factory argument of a lazy
 * ViewModel lookup.
 */
package com.fenrozo.business.profile.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {

  public final ComponentActivity activity;

  @Override
  @NotNull
  public final ViewModelProvider.Factory invoke() {
    // The factory is read from the activity each time invoke runs rather than when this object is
    // built.
    return this.activity.getDefaultViewModelProviderFactory();
  }

  public DefaultViewModelFactoryProvider(ComponentActivity activity) {
    // Arity 0 matches Function0, the form that ViewModelLazy expects.
    super(0);
    this.activity = activity;
  }
}
