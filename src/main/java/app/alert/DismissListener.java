/*
 * Handles a managed dialog's dismissal: it detaches the dialog's stored messages, sends the alert
 * action 64, then lets AlertManager clean up and show the next request.
 */
package app.alert;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final Dialog $dialog;
   public final AlertConfig $alert;

   public DismissListener(Dialog dialog, AlertConfig alert) {
      this.$dialog = dialog;
      this.$alert = alert;
   }

   @Override
   public final void onDismiss(DialogInterface it) {
      this.$dialog.setCancelMessage(null);
      this.$dialog.setDismissMessage(null);
      this.$dialog.setOnShowListener(null);
      // The action is sent before onDialogVisibilityChanged, which resets the alert at its end.
      this.$alert.dispatchAction(64);
      AlertManager.INSTANCE.onDialogVisibilityChanged(this.$alert, (Dialog)null);
   }
}
