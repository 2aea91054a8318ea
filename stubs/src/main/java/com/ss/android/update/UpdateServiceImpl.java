// Stand-in for the update SDK's service implementation (no registry serves the SDK): there is no
// update server, so every check answers "no update" and no dialog is shown; the custom dialogs the
// app installs are kept.
package com.ss.android.update;

import app.update.UpdateDialogApi;
import app.update.UpdateDialogContract;

public class UpdateServiceImpl implements UpdateService {
    public UpdateDialogContract mainDialog;
    public UpdateDialogApi checkDialog;

    @Override
    public void setCustomUpdateDialog(UpdateDialogContract mainDialog, UpdateDialogApi checkDialog) {
        this.mainDialog = mainDialog;
        this.checkDialog = checkDialog;
    }

    @Override
    public void checkUpdate(int checkType, Object listener, boolean isUserCheck) {
        // No update.
    }

    @Override
    public String parseWhatsNew(String whatsNew) {
        return whatsNew == null ? "" : whatsNew;
    }

    @Override
    public void exitUpdate() {
    }
}
