/*
 * Cuts off an Observable, Single, Maybe or Flowable when the trigger Observable signals, using
 * each type's takeUntil, so one transformer can be passed to compose on any of them.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.Maybe;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.MaybeSource;

public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, MaybeTransformer<T, T>, SingleTransformer<T, T>, FlowableTransformer<T, T> {
  public final Observable<?> trigger;

  @Override
  @NotNull
  public ObservableSource<T> apply( @NotNull Observable<T> upstream) {
    Intrinsics.checkNotNullParameter(upstream, "upstream");
    // The first trigger item completes the Observable and disposes upstream.
    Observable limited = upstream.takeUntil(this.trigger);
    Intrinsics.checkExpressionValueIsNotNull(limited, "upstream.takeUntil(observable)");
    return limited;
  }

  @Override
  @NotNull
  public SingleSource<T> apply( @NotNull Single<T> upstream) {
    Intrinsics.checkNotNullParameter(upstream, "upstream");
    // A Single cannot end without a value, so a trigger item ends it with a CancellationException.
    // A trigger that completes empty makes firstOrError fail with NoSuchElementException, which
    // also reaches the Single.
    Single limited = upstream.takeUntil(this.trigger.firstOrError());
    Intrinsics.checkExpressionValueIsNotNull(limited, "upstream.takeUntil(observable.firstOrError())");
    return limited;
  }

  @Override
  @NotNull
  public MaybeSource<T> apply( @NotNull Maybe<T> upstream) {
    Intrinsics.checkNotNullParameter(upstream, "upstream");
    // The Maybe ends as completed on either the first trigger item or the trigger completing.
    Maybe limited = upstream.takeUntil(this.trigger.firstElement());
    Intrinsics.checkExpressionValueIsNotNull(limited, "upstream.takeUntil(observable.firstElement())");
    return limited;
  }

  @Override
  @NotNull
  public org.reactivestreams.Publisher<T> apply( @NotNull io.reactivex.Flowable<T> upstream) {
    Intrinsics.checkNotNullParameter(upstream, "upstream");
    // Flowable.takeUntil needs a Publisher, so the trigger is converted with LATEST backpressure.
    return upstream.takeUntil(this.trigger.toFlowable(io.reactivex.BackpressureStrategy.LATEST));
  }

  public LifecycleTransformer( @NotNull Observable<?> trigger) {
    Intrinsics.checkNotNullParameter(trigger, "observable");
    this.trigger = trigger;
  }
}
