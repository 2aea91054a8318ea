/*
 * Id callback added by InitSecSdkTask. Once the device and install ids are ready, it passes both
 * to the security reporter for the stored app id and reports a cold start.
 */
package com.fenrozo.business.main.init;

import app.common.DidAndIidListener;
import lib.sdk.security.core.api.SecSdk;
import lib.sdk.security.core.api.SecSdkReporter;

import org.jetbrains.annotations.NotNull;

public final class SecSdkIdListener implements DidAndIidListener {
    public final String appId;

    public SecSdkIdListener(String appId) {
        this.appId = appId;
    }

    @Override
    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
        SecSdkReporter reporter = SecSdk.getReporter(this.appId);
        // Nothing is reported if no reporter exists for the app id.
        if (reporter != null) {
            reporter.setDeviceId(deviceId);
            reporter.setInstallId(installId);
            reporter.report("cold_start");
        }
    }
}
