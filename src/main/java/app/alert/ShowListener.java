/*
 * Reports a dialog becoming visible: AlertManager records it first, clearing its delayed-show task
 * reference, then the alert receives action code 16.
 */
package app.alert;

import android.app.Dialog;
import android.content.DialogInterface;

public final class ShowListener implements DialogInterface.OnShowListener {
   public final AlertConfig $alert;
   public final Dialog $dialog;

   public ShowListener(AlertConfig alert, Dialog dialog) {
      this.$alert = alert;
      this.$dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface it) {
      AlertManager.INSTANCE.onDialogVisibilityChanged(this.$alert, this.$dialog);
      this.$alert.dispatchAction(16);
   }
}
