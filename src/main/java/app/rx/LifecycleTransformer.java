package app.rx;

import io.reactivex.Observable;
import io.reactivex.d0;
import io.reactivex.e0;
import io.reactivex.m_2;
import io.reactivex.n_2;
import io.reactivex.s_2;
import io.reactivex.v_2;
import io.reactivex.w_2;
import io.reactivex.z;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends a stream when trigger fires. The two narrower stream types wait only for the trigger's
 * first item, as the check messages describe.
 */
public final class LifecycleTransformer<T> implements w_2<T, T>, m_2<T, T>, e0<T, T>, s_2<T, T> {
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
