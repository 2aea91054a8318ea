/*
 * Supplies ViewModelLazy with the activity's default factory, which is fetched on each call rather
 * than at construction time.
 */
package com.fenrozo.business.web.qr;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final ComponentActivity activity;

   public ViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   @NotNull
   public final ViewModelProvider.Factory invoke() {
      // The factory is read when the view model is first requested, not when this provider is
      // created.
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
