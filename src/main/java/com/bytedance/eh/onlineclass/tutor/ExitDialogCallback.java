/*
 * Handles the two buttons of the exit confirmation popup that TutorOneOneActivity.showExitDialog
 * builds. Cancel logs and dismisses the popup, and confirm logs, dismisses it and finishes the
 * activity.
 */
package com.bytedance.eh.onlineclass.tutor;

import online.drariza.trace.LoggerFactory;
import app.popup2.PopupController;
import app.popup2.PopupListener;

public final class ExitDialogCallback implements PopupListener {

    public final PopupController dialog;
    public final TutorOneOneActivity activity;

    public ExitDialogCallback(PopupController dialog, TutorOneOneActivity activity, String dialogTtitle, String cancelBtnStr, String confirmationStr) {

        // showExitDialog passes the same controller this callback is bound to, so dismiss closes
        // the popup whose button was pressed.
        this.dialog = dialog;
        this.activity = activity;


    }

    @Override
    public void onCancel() {
        LoggerFactory.getLogger("OnlineClass.TutorActivity").info("cancel dialog");
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        LoggerFactory.getLogger("OnlineClass.TutorActivity").info("exit tutor room");
        dialog.dismiss();
        activity.finish();
    }

}
