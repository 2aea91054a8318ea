/*
 * Forwards a dialog's cancel to its alert as action code 32; dismissal is reported separately by
 * DismissListener.
 */
package app.alert;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
   public final AlertConfig $alert;

   public CancelListener(AlertConfig alert) {
      this.$alert = alert;
   }

   @Override
   public final void onCancel(DialogInterface it) {
      this.$alert.dispatchAction(32);
   }
}
