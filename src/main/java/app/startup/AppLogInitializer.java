/*
 * Sets up the AppLog analytics SDK at startup through the singleton INSTANCE. initAppLog first
 * routes the app's EventLogger events to AppLog. Then, only when a network is available, it picks
 * an endpoint set using the debug service's BOE flag. It hands TeaAgent a single config built from
 * that endpoint set, the nested encryption switches, the channel's release-build flag and the
 * header bundle from createCustomerHeader.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.applog.UrlConfig;

import app.albedor.EventLogger;
import app.common2.ChannelUtil;
import app.sdk.settings.LogSettings;
import app.service.locator.ServiceLocator;
import app.util.NetworkUtils;
import app.util.ScreenUtils;
import app.util.SystemProps;
import common.tracking.AppLogSender;

import kotlin.jvm.internal.Intrinsics;

import lib.app.core.context.AppLogContext;

import org.jetbrains.annotations.NotNull;

/**
 * 接入 AppLog SDK
 */
public final class AppLogInitializer {
    @NotNull
    public static final AppLogInitializer INSTANCE;

    /**
     * Starts the AppLog SDK. Log settings and the app's event sender are always set, but with no reachable network the
     * method returns before TeaAgent.init, so nothing is initialised on that call.
     */
    public final void initAppLog(@NotNull Context context, @NotNull AppLogContext applogContext) {
        LogSettings.configure(false, true);
        // The app's events (EventLogger) go to AppLog as v3 events.
        EventLogger.setSender(AppLogSender::sendEvent);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        // The flag is read on each call. With BOE on, the local urlConfig below is used, otherwise
        // the SDK's UrlConfig.CHINA set. The local config is built either way.
        boolean mIsBoe = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
        // Endpoints used while the BOE test environment is on
        UrlConfig urlConfig = new UrlConfig(new String[]{"https://log.example/service/2/app_log/",
                "https://applog.example/service/2/app_log/"},
                new String[]{"https://rtlog.example/service/2/app_log/",
                "https://rtapplog.example/service/2/app_log/"},
                new String[]{"http://ib.boe-gateway.example/service/2/device_register/"},
                "http://ib.boe-gateway.example/service/2/app_alert_check/",
                "https://log.example/service/2/log_settings/",
                new String[]{"https://log.example/service/2/app_log/",
                "https://applog.example/service/2/app_log/"}, "https://log.example/service/2/log_settings/",
                "https://dpprofile.example");
        // The Context goes into AppLogEncryptConfig, whose encryption switch asks ChannelUtil
        // again on every call instead of keeping a value from init time.
        TeaAgent.init(TeaConfigBuilder.create(context, true, !mIsBoe ? UrlConfig.CHINA : urlConfig, applogContext)
                .setEncryptConfig(new AppLogEncryptConfig(context)).setReleaseBuild(ChannelUtil.INSTANCE.getReleaseBuild(context))
                .setCustomerHeader(createCustomerHeader()).build());
    }

    /**
     * Builds the Bundle given to setCustomerHeader. is_tablet holds "true" or "false" from the
     * screen check on the application instance, and flavor is the fixed "hd".
     */
    public final Bundle createCustomerHeader() {
        Bundle customerHeaders = new Bundle();
        customerHeaders.putString("is_tablet", String.valueOf(ScreenUtils.instance.isTablet(BaseApplication.Companion.getInstance())));
        customerHeaders.putString("flavor", "hd");
        if (!Intrinsics.areEqual("hd", "hd")) {
            customerHeaders.putString("sn", SystemProps.getSid());
        }
        return customerHeaders;
    }

    /**
     * Answers the SDK's encryption questions. Recovery and v3 events are always on, and encryption
     * is on unless the channel reports debug enabled, so debug-enabled channels run with
     * encryption switched off.
     */
    public static final class AppLogEncryptConfig implements AppLog.ILogEncryptConfig {
        public final Context context;

        public AppLogEncryptConfig(Context context) {
            this.context = context;
        }

        @Override // com.ss.android.common.applog.AppLog.ILogEncryptConfig
        public boolean getRecoverySwitch() {
            return true;
        }

        @Override // com.ss.android.common.applog.AppLog.ILogEncryptConfig
        public boolean getEncryptSwitch() {
            return !ChannelUtil.INSTANCE.isDebugEnable(this.context);
        }

        @Override // com.ss.android.common.applog.AppLog.ILogEncryptConfig
        public boolean getEventV3Switch() {
            return true;
        }
    }

    static {
        // Eager singleton: the instance exists as soon as the class loads, before any call to
        // initAppLog.
        AppLogInitializer instance = new AppLogInitializer();
        INSTANCE = instance;
    }
}
