/*
 * Supplies the activity's ViewModelStore on demand, as the store argument of a lazy ViewModel
 * lookup.
 */
package com.fenrozo.business.profile.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore>
    implements Function0<ViewModelStore> {

  public final ComponentActivity activity;

  @Override
  @NotNull
  public final ViewModelStore invoke() {
    // The store is read from the activity each time invoke runs.
    return this.activity.getViewModelStore();
  }

  public ViewModelStoreProvider(ComponentActivity activity) {
    // Arity 0 matches Function0.
    super(0);
    this.activity = activity;
  }
}
