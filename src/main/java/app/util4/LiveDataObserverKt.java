/*
 * Lets Java code observe LiveData with a Kotlin function. The callback is wrapped in an Observer
 * bound to the owner's lifecycle, and LiveData removes it when the owner is destroyed.
 */
package app.util4;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * LiveData观察者扩展函数
 * 
 */
public final class LiveDataObserverKt {
   public static final <T> void observeWith(@NotNull LiveData<T> $this$observe, @NotNull LifecycleOwner owner, @NotNull final Function1<? super T, Unit> callback) {
      Intrinsics.checkNotNullParameter($this$observe, "$this$observe");
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // The Observer is anonymous and not returned, so it can only be removed through the owner's
      // lifecycle or removeObservers.
      $this$observe.observe(owner, new Observer<T>() {
         @Override
         public final void onChanged(T t) {
            callback.invoke(t);
         }
      });
   }
}
