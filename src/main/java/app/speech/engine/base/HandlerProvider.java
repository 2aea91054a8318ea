/*
 * Factory that builds a new Android Handler bound to MessageThread's looper each time it is
 * invoked, so work posted through that Handler runs on the shared message thread.
 */
package app.speech.engine.base;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import app.speech.query.MessageThread;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerProvider extends Lambda<Handler> implements Function0<Handler> {
   public static final HandlerProvider INSTANCE = new HandlerProvider();

   @Override
   @NotNull
   public final Handler invoke() {
      return new Handler(MessageThread.instance.getLooper());
   }

   public HandlerProvider() {
      super(0);
   }
}
