/*
 * Gives the sentence fragment's lazy view model the host activity's ViewModelStore, so the
 * fragment and its activity share one SentenceViewModel instance. It calls requireActivity, so it
 * must run only while the fragment is attached.
 */
package com.fenrozo.business.finger.sentence.page;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Fragment fragment;

   public ActivityViewModelStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   @NotNull
   public final ViewModelStore invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      return activity.getViewModelStore();
   }
}
