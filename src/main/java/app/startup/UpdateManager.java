/*
 * Wraps the update service, which is fetched once when the class loads; it installs the app's own
 * update dialogs a single time and starts update checks.
 */
package app.startup;

import k.i.servicelocator.ServiceManager;
import app.update.dialog.UpdateMainDialogController;

import com.fenrozo.business.main.update.UpdateCheckDialog;
import com.ss.android.update.UpdateService;

import org.jetbrains.annotations.NotNull;

public final class UpdateManager {
    @NotNull
    public static final UpdateManager INSTANCE;
    public static final UpdateService updateService;
    public static boolean dialogSet;

    public final void setupUpdateDialog() {
        // dialogSet turns repeat calls into no-ops, so the custom dialogs are set once per
        // process.
        if(!dialogSet) {
            dialogSet = true;
            updateService.setCustomUpdateDialog(new UpdateMainDialogController(), new UpdateCheckDialog());
        }

    }

    /**
     * Default-argument helper: when bit 0 of mask is set, isUserCheck becomes true whatever was
     * passed, so mask 1 with false still runs a user check.
     */
    public static void checkForUpdate$default(UpdateManager manager, boolean isUserCheck, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isUserCheck = true;
        }

        manager.checkForUpdate(isUserCheck);
    }

    public final void checkForUpdate(boolean isUserCheck) {
        int checkType;
        // A user check passes type 2, any other check type 1, and the boolean itself is passed
        // along as well.
        if (isUserCheck) {
            checkType = 2;
        } else {
            checkType = 1;
        }

        updateService.checkUpdate(checkType, null, isUserCheck);
    }

    static {
        UpdateManager instance = new UpdateManager();
        INSTANCE = instance;
        Object service = ServiceManager.get(UpdateService.class);
        updateService = (UpdateService) service;
    }
}
