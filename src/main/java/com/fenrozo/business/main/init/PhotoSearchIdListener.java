/*
 * Callback added by PhotoSearchAction. When the device and install ids are ready, it logs the
 * device id under InitPhotoSearchTask's TAG and asks the solution service to rewrite the photo
 * search config for the application. The installId is not used.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.common.DidAndIidListener;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class PhotoSearchIdListener implements DidAndIidListener {
    @Override
    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
        Logger.i(InitPhotoSearchTask.TAG, "InitPhotoSearchTask onIdGet  " + deviceId);
        ServiceLocator.getService(ISolutionService.class).reWritePhotoSearchConfig(BaseApplication.Companion.getInstance());
    }
}
