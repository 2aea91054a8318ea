/*
 * Runs when a BaseDialog is dismissed. It stops the dialog observing its lifecycle, if it has one,
 * then passes the event to each listener the dialog collected.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

import com.fenrozo.common.uistandard.dialog.BaseDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

  public final BaseDialog dialog;

  @Override
  public final void onDismiss(DialogInterface dialog) {
    BaseDialog baseDialog = this.dialog;
    Lifecycle lifecycle = baseDialog.lifecycle;
    if (lifecycle != null) {
      lifecycle.removeObserver(baseDialog);
    }
    for (DialogInterface.OnDismissListener listener : this.dialog.dismissListeners) {
      listener.onDismiss(dialog);
    }
    // Clearing the list after the loop means each collected listener fires only once.
    this.dialog.dismissListeners.clear();
  }

  public DialogDismissListener(BaseDialog dialog) {
    this.dialog = dialog;
  }
}
