/*
 * Predicate that checkPendingAlert passes to removeAll when the activity is finishing or
 * destroyed, removing every pending request this test accepts.
 */
package app.alert;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishingActivityFilter extends Lambda implements Function1 {
   public final Activity $activity;

   public FinishingActivityFilter(Activity activity) {
      super(1);
      this.$activity = activity;
   }

   @Override
   public Object invoke(Object p1) {
      return this.invoke((AlertConfig)p1);
   }

   public final boolean invoke(@NotNull AlertConfig it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Same call checkPendingAlert uses to build its discard log, so the log lists exactly what
      // is removed.
      return AlertConfig.shouldShowAlertDefault(it, this.$activity, false, 2, null);
   }
}
