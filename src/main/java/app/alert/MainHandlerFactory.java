/*
 * Lazy initializer for AlertManager's Handler, used to post delayed shows and shows requested off
 * the main thread.
 */
package app.alert;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
   public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

   public MainHandlerFactory() {
      super(0);
   }

   @Override
   @NotNull
   public final Handler invoke() {
      // Bound to the main looper, so every posted runnable runs on the UI thread.
      return new Handler(Looper.getMainLooper());
   }
}
