/*
 * Base class for binders that subscribe to LiveData held by a SearchGlue. Each subscription is
 * handed the glue's lifecycle owner, so subclasses only supply the per-value callback.
 */
package app.ui.card;

import androidx.lifecycle.LiveData;

import app.ui.glue.SearchGlue;
import app.util4.LiveDataObserverKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class GlueObserver {

  public final SearchGlue glue;

  public GlueObserver(@NotNull SearchGlue glue) {
    Intrinsics.checkNotNullParameter(glue, "glue");
    this.glue = glue;
  }

  public final <T> void observe(@NotNull LiveData<T> $this$observe,
      @NotNull Function1<? super T, Unit> callback) {
    Intrinsics.checkNotNullParameter($this$observe, "$this$observe");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The Kotlin function is wrapped in ObserveCallback before it is passed to observeWith with
    // the glue's lifecycle owner.
    LiveDataObserverKt.observeWith($this$observe, this.glue.getLifecycleOwner(), new ObserveCallback(callback));
  }
}
