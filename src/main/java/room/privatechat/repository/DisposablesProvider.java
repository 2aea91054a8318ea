/*
 * Creates the empty CompositeDisposable held by the repository's lazy field; the shared instance
 * returns a new one on each invoke.
 */
package room.privatechat.repository;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposablesProvider extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
   public static final DisposablesProvider INSTANCE = new DisposablesProvider();

   public DisposablesProvider() {
      super(0);
   }

   @Override
   @NotNull
   public final CompositeDisposable invoke() {
      return new CompositeDisposable();
   }
}
