/*
 * Handles the end-of-room popup's buttons: confirming dismisses the popup it was built with and
 * then calls the owning activity's onStudyRoomEndConfirmed, while cancelling does nothing.
 */
package com.bytedance.eh.onlineclass.onlineclass;

import app.popup2.PopupController;
import app.popup2.PopupListener;

public final class EndRoomDialogListener implements PopupListener {
    public final PopupController $popupContainer;
    public final OnlineClassBaseActivity $onlineClassBasicActivity;

    // The title and button text are accepted but not used
    public EndRoomDialogListener(PopupController popupController, OnlineClassBaseActivity onlineClassBaseActivity,
                                 String title, String confirmText) {
        this.$popupContainer = popupController;
        this.$onlineClassBasicActivity = onlineClassBaseActivity;
    }

    @Override
    public void onConfirm() {
        // The popup is dismissed before the activity callback runs, so the subclass reacts with
        // the popup already gone.
        this.$popupContainer.dismiss();
        this.$onlineClassBasicActivity.onStudyRoomEndConfirmed();
    }

    @Override
    public void onCancel() {
    }
}
