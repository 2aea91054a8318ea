package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;

import app.common.DidAndIidListener;
import app.init.service.AppLogConfigFactory;
import finger.bralarix.FingerSdkInitializer;
import app.common2.ChannelUtil;
import app.platform.config.remote.settings.SettingsManager;

import org.jetbrains.annotations.NotNull;

public final class FingerIdListener implements DidAndIidListener {
    @Override
    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
        Logger.i("InitFingerTask", "InitFingerTask onIdGet  " + deviceId);
        // The finger SDK is initialised only once the ids exist.
        FingerSdkInitializer.INSTANCE.initSdk(BaseApplication.Companion.getInstance(), AppLogConfigFactory.createConfig(), ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance()));
        // Registered after initSdk, so updates through this registration reach FingerPreloadAction
        // only after the SDK is initialised.
        SettingsManager.register(FingerPreloadAction.INSTANCE, false);
    }
}
