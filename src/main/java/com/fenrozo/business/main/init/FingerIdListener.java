/*
 * Device id callback that sets up the finger SDK and then subscribes FingerPreloadAction to
 * settings updates; FingerInitAction registers it with DeviceIdHelper.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;

import app.common.DidAndIidListener;
import app.init.service.AppLogConfigFactory;
import finger.bralarix.FingerSdkInitializer;
import app.common2.ChannelUtil;
import app.settings3.SettingsRegistry;

import org.jetbrains.annotations.NotNull;

public final class FingerIdListener implements DidAndIidListener {
    @Override
    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
        Logger.i("InitFingerTask", "InitFingerTask onIdGet  " + deviceId);
        // The debug flag comes from ChannelUtil for the application, and the config is built fresh
        // by AppLogConfigFactory on each call.
        FingerSdkInitializer.INSTANCE.initSdk(BaseApplication.Companion.getInstance(), AppLogConfigFactory.createConfig(), ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance()));
        // Registered after initSdk, so ratio updates from settings follow the SDK init call.
        SettingsRegistry.register(FingerPreloadAction.INSTANCE, false);
    }
}
