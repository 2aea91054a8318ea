/*
 * Hands out the wrapped activity's ViewModelStore when invoked, so a lazily created view model is
 * kept in that activity's store.
 */
package com.fenrozo.business;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final ComponentActivity activity;

  @Override
  @NotNull
  public final ViewModelStore invoke() {
    return this.activity.getViewModelStore();
  }

  public ActivityStoreProvider(ComponentActivity activity) {
    // Passes an arity of 0 to Kotlin's Lambda, which matches invoke taking no arguments.
    super(0);
    this.activity = activity;
  }
}
