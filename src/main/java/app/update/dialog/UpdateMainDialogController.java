/*
 * Shows the update dialog on the activity currently on top, reusing a dialog fragment that is
 * already added when one exists. showMainDialog2 finds the fragment by tag or creates one with the
 * cancelable flag. It shows the dialog only if it is not showing yet and keeps it in the dialog
 * field. isDialogShowing reads that kept instance, so it reports false until showMainDialog2 has
 * run on a FragmentActivity.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.main.update.UpdateMainRealDialog;

import app.update.UpdateDialogContract;
import app.util.ActivityTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMainDialogController implements UpdateDialogContract {
   /**
    * The last dialog handled by showMainDialog2; null until that method succeeds on a
    * FragmentActivity.
    */
   public UpdateMainRealDialog dialog;
   /**
    * Passed both when creating the dialog and when showing it; defaults to true.
    */
   public boolean cancelable = true;

   @Override
   public boolean isDialogShowing() {
      UpdateMainRealDialog current = this.dialog;
      // Reports false when no dialog is kept or its Dialog window has not been created.
      if(current != null) {
         Dialog shown = current.getDialog();
         if(shown != null) {
            return shown.isShowing();
         }
      }

      return false;
   }

   @Override
   public void showMainDialog2() {
      Activity activity = ActivityTracker.getTopActivity();
      // A top activity that is not a FragmentActivity counts as absent, so nothing is shown and
      // the dialog field keeps its old value.
      if(!(activity instanceof FragmentActivity)) {
         activity = null;
      }

      FragmentActivity fragmentActivity = (FragmentActivity)activity;
      if(fragmentActivity != null) {
         // Looks up the same tag that show uses, so a repeat call reuses the added fragment
         // instead of adding a second copy.
         Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("UpdateMainRealDialog");
         UpdateMainRealDialog found;
         if(fragment instanceof UpdateMainRealDialog) {
            found = (UpdateMainRealDialog)fragment;
         } else {
            found = null;
         }

         Logger.i("UpdateMainDialog", "showMainDialog() frag: " + found);
         UpdateMainRealDialog mainDialog = found;
         if(found == null) {
            mainDialog = UpdateMainRealDialog.Companion.newInstance(this.cancelable);
         }

         // The logged value is null when the fragment has no Dialog window yet.
         StringBuilder message = (new StringBuilder()).append("showMainDialog() isShowing: ");
         Boolean showing;
         if(mainDialog != null) {
            Dialog shown = mainDialog.getDialog();
            if(shown != null) {
               showing = Boolean.valueOf(shown.isShowing());
            } else {
               showing = null;
            }
         } else {
            showing = null;
         }

         Logger.i("UpdateMainDialog", message.append(showing).toString());
         if(mainDialog != null) {
            Dialog shown = mainDialog.getDialog();
            // A null Dialog means the window does not exist yet, so the dialog is still shown.
            if(shown == null || !shown.isShowing()) {
               FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
               Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "it.supportFragmentManager");
               mainDialog.show(fragmentManager, "UpdateMainRealDialog", this.cancelable);
            }
         }

         // Stored even when the dialog was already showing, so isDialogShowing follows the
         // fragment found or created here.
         this.dialog = mainDialog;
      }
   }

   static {
      new UpdateMainDialogController.Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
