/*
 * Supplies the view-model factory for PersonalPhotoProcessFragment's model lazy; each invoke
 * returns the host activity's default factory.
 */
package com.fenrozo.business.login.userinfo.page;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {

  public final Fragment $fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.$fragment = fragment;
  }

  @Override
  @NotNull
  public final ViewModelProvider.Factory invoke() {
    // requireActivity throws IllegalStateException when the fragment is not attached, so this must
    // run only while it is attached.
    ComponentActivity activity = this.$fragment.requireActivity();
    return activity.getDefaultViewModelProviderFactory();
  }
}
