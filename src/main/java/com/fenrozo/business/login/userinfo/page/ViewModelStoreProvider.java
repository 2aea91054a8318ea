/*
 * Supplies the view-model store for that fragment's model lazy, returning the host activity's
 * store so the model is shared at activity scope.
 */
package com.fenrozo.business.login.userinfo.page;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

  public final Fragment $fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.$fragment = fragment;
  }

  @Override
  @NotNull
  public final ViewModelStore invoke() {
    // Throws when the fragment has no activity yet.
    ComponentActivity activity = this.$fragment.requireActivity();
    return activity.getViewModelStore();
  }
}
