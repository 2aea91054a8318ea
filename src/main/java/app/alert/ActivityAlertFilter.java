/*
 * Predicate used by dismissAlert to purge pendingRequests of requests tied to one activity
 * instance.
 */
package app.alert;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityAlertFilter extends Lambda implements Function1 {
   public final Activity $activity;

   public ActivityAlertFilter(Activity activity) {
      super(1);
      this.$activity = activity;
   }

   @Override
   public Object invoke(Object p1) {
      return this.invoke((AlertConfig)p1);
   }

   public final boolean invoke(@NotNull AlertConfig it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Requests bound to another activity or to none are kept, and so are ActivityAlertConfig
      // requests, so conditional alerts survive the purge.
      return Intrinsics.areEqual(it.getActivity(), this.$activity) && !(it instanceof ActivityAlertConfig);
   }
}
