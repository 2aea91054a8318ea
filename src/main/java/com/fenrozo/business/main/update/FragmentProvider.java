/*
 * Wraps one Fragment as a no-argument Kotlin function whose invoke returns that same fragment each
 * time, serving as the owner producer for the dialog's ViewModel lookup.
 */
package com.fenrozo.business.main.update;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  @NotNull
  public final Fragment invoke() {
    return this.fragment;
  }
}
