/*
 * Supplies ViewModelLazy with the activity's ViewModelStore, where the scan screen's view model is
 * kept.
 */
package com.fenrozo.business.web.qr;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   @NotNull
   public final ViewModelStore invoke() {
      // The store is read when the view model is first requested, not at construction.
      return this.activity.getViewModelStore();
   }
}
