package app.alert;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import p.h0.c.Function1;
import p.h0.d.Intrinsics;
import p.h0.d.Lambda;

/**
 * removeAll predicate. It matches requests bound to this exact activity but leaves
 * ActivityAlertConfig requests queued.
 */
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
      return Intrinsics.areEqual(it.getActivity(), this.$activity) && !(it instanceof ActivityAlertConfig);
   }
}
