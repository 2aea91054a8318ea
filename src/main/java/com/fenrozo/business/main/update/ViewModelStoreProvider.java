/*
 * Supplies a ViewModelStore on demand: each invoke calls the wrapped producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store, so the producer must yield a
 * ViewModelStoreOwner or the cast throws.
 */
package com.fenrozo.business.main.update;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Function0 ownerProducer;

  public ViewModelStoreProvider(Function0 function0) {
    super(0);
    this.ownerProducer = function0;
  }

  @Override
  @NotNull
  public final ViewModelStore invoke() {
    return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
  }
}
