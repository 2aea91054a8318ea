package com.fenrozo.business.main.init;

import static org.junit.Assert.assertTrue;

import com.fenrozo.business.main.update.UpdateCheckDialog;
import com.ss.android.update.UpdateService;
import com.ss.android.update.UpdateServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.update.dialog.UpdateMainDialogController;
import k.i.servicelocator.ServiceManager;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTaskTest {

    @Test
    public void theTaskGivesTheUpdateSdkTheAppsDialogsBeforeItChecks() {
        new InitCheckUpdateTask().run();

        UpdateServiceImpl sdk = (UpdateServiceImpl) ServiceManager.get(UpdateService.class);
        assertTrue(sdk.mainDialog instanceof UpdateMainDialogController);
        assertTrue(sdk.checkDialog instanceof UpdateCheckDialog);
    }
}
