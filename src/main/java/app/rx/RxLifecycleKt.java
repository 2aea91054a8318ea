/*
 * Binds an Observable to a LifecycleOwner by composing it with the owner's LifecycleTransformer,
 * so the chain completes once the bridge trigger emits.
 */
package app.rx;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 将rx的调用链和生命周期绑定
 */

public final class RxLifecycleKt {
  @NotNull
  public static final <T> Observable<T> bindLifecycle( @NotNull Observable<T> upstream,
      @NotNull LifecycleOwner owner) {
    Intrinsics.checkNotNullParameter(upstream, "$this$bindObservableLifeCycle");
    Intrinsics.checkNotNullParameter(owner, "owner");

    // Only the Observable form is offered here; Single, Maybe and Flowable can call compose with
    // createTransformer directly.
    Observable bound = upstream.compose(LifecycleBridgeProvider.instance.createTransformer(owner));
    Intrinsics.checkExpressionValueIsNotNull(bound, "compose(RxLifecycle.bindLifeCycle(owner))");
    return bound;
  }
}
