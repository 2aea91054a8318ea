/*
 * Returns the activity's ViewModelStore as a no-argument function handed to ViewModelLazy. That
 * store holds the created StudyReportViewModel, so repeated lookups, and the activity after a
 * configuration change, get the same instance.
 */
package com.fenrozo.business.studyroom;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

  public final ComponentActivity activity;

  @Override
  @NotNull
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return viewModelStore;
  }

  public ViewModelStoreProvider(ComponentActivity activity) {

    super(0);
    this.activity = activity;
  }
}
