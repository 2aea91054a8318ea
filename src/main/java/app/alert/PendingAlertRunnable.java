/*
 * Runnable that checkPendingAlert posts when it runs off the main thread; it performs showDialog
 * on the main thread with the chosen alert and delay flag.
 */
package app.alert;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PendingAlertRunnable implements Runnable {
   public final Activity $activity;
   public final Ref.ObjectRef $ref;
   public final boolean $timed;

   public PendingAlertRunnable(Activity activity, Ref.ObjectRef ref, boolean timed) {
      this.$activity = activity;
      this.$ref = ref;
      this.$timed = timed;
   }

   @Override
   public final void run() {
      AlertManager manager = AlertManager.INSTANCE;
      Activity activity = this.$activity;
      // The alert is read from the shared Ref when run, not when posted.
      AlertConfig alert = (AlertConfig)this.$ref.element;
      Intrinsics.checkNotNull(alert);
      manager.showDialog(activity, alert, this.$timed);
   }
}
