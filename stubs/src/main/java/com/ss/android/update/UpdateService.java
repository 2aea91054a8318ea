// Stand-in for the update SDK's service (com.ss.android.update, no registry serves it): the calls
// the app makes on it. UpdateServiceImpl is the plain stand-in behind it.
package com.ss.android.update;

import app.update.UpdateDialogApi;
import app.update.UpdateDialogContract;

public interface UpdateService {
    void setCustomUpdateDialog(UpdateDialogContract mainDialog, UpdateDialogApi checkDialog);

    void checkUpdate(int checkType, Object listener, boolean isUserCheck);

    String parseWhatsNew(String whatsNew);

    void exitUpdate();
}
