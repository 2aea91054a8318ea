/*
 * Condition that accepts every activity and alert pair; showAlert passes its shared INSTANCE to
 * showConditionalAlert, so unconditional alerts reuse the conditional path.
 */
package app.alert;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptAllCondition extends Lambda implements Function2 {
   public static final AcceptAllCondition INSTANCE = new AcceptAllCondition();

   public AcceptAllCondition() {
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return this.invoke((Activity)p1, (AlertConfig)p2);
   }

   /**
    * Both arguments must be non-null or an exception is thrown; the result is always true.
    */
   public final boolean invoke(@NotNull Activity activity, @NotNull AlertConfig alert) {
      Intrinsics.checkNotNullParameter(activity, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(alert, "<anonymous parameter 1>");
      return true;
   }
}
