/*
 * Supplies a ViewModelStore on demand: each call asks the wrapped producer for an owner and
 * returns that owner's store. PoemDetailFragment uses it, with FragmentProvider, to scope its view
 * model to itself.
 */
package com.fenrozo.business.valnetro.poem.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore>
  implements Function0<ViewModelStore>
{
  public final Function0 ownerProducer;

  public ViewModelStoreProducer(Function0 ownerProducer)
  {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  @NotNull
  public final ViewModelStore invoke()
  {
    // The producer's result is cast to ViewModelStoreOwner, so a producer returning any other type
    // throws ClassCastException here.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
}
