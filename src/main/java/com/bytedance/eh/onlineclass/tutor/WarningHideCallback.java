/*
 * Listens to the warning popup built in onAuditInfo: confirming logs the click and dismisses the
 * controller passed at construction, and cancelling does nothing.
 */
package com.bytedance.eh.onlineclass.tutor;

import online.drariza.trace.LoggerFactory;
import app.popup2.PopupController;
import app.popup2.PopupListener;

public final class WarningHideCallback implements PopupListener {

    private final PopupController popupController;


    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        LoggerFactory.getLogger(BaseTutorClassRoomActivity.TAG).info("click hide");
        popupController.dismiss();
    }

    public WarningHideCallback(PopupController popupController) {
        this.popupController = popupController;
    }
}
