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

/**
 * Ends a stream when trigger fires. The two narrower stream types wait only for the trigger's
 * first item, as the check messages describe.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, MaybeTransformer<T, T>, SingleTransformer<T, T>, FlowableTransformer<T, T> {
  public final Observable<?> trigger;

  @Override
  @NotNull
  public v_2<T> a( @NotNull Observable<T> upstream) {
    Intrinsics.checkNotNullParameter(upstream, "upstream");
    // Upstream completes on the trigger's first emission.
    Observable limited = upstream.a(this.trigger);
    Intrinsics.checkExpressionValueIsNotNull(limited, "upstream.takeUntil(observable)");
    return limited;
  }

  @Override
  @NotNull
  public d0<T> a( @NotNull z<T> upstream) {
    Intrinsics.checkNotNullParameter(upstream, "upstream");
    z limited = upstream.b(this.trigger.f());
    Intrinsics.checkExpressionValueIsNotNull(limited, "upstream.takeUntil(observable.firstOrError())");
    return limited;
  }

  @Override
  @NotNull
  public io.reactivex.r_2<T> a( @NotNull n_2<T> upstream) {
    Intrinsics.checkNotNullParameter(upstream, "upstream");
    n_2 limited = upstream.a(this.trigger.e());
    Intrinsics.checkExpressionValueIsNotNull(limited, "upstream.takeUntil(observable.firstElement())");
    return limited;
  }

  /**
   * The trigger must be non-null; every wrapped stream shares it.
   */
  public LifecycleTransformer( @NotNull Observable<?> trigger) {
    Intrinsics.checkNotNullParameter(trigger, "observable");
    this.trigger = trigger;
  }
}
