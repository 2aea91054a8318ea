/*
 * Supplies configuration and one-time setup to a JS bridge SDK through the BridgeService
 * interface. The two config methods build objects from the channel's debug flag, the app version,
 * the server device id, an access key and the debug service's domain-check setting. initBridgeSDK
 * registers a monitor, an authenticator and two bridge modules once, guarded by isInitBridge.
 * reportErrorInfo only writes a debug log.
 */
package com.fenrozo.business.web.wrapper;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.api.BridgeService;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.TeaAgent;

import app.common2.ChannelUtil;
import app.bridge.signin.BookJsBridge;
import app.bridge.signin.MainJsBridge;
import app.sdk.monitor.Monitor;
import k.i.x0.b.BridgeLazyConfig;
import app.service.locator.ServiceLocator;
import bridge.auth.i_2;

import org.jetbrains.annotations.NotNull;

public final class JsBridgeWrapper implements BridgeService {
    @NotNull
    public static final BridgeCompanion Companion = new BridgeCompanion();
    /**
     * The log calls below use this same string as a literal.
     */
    public static final String TAG = "web-JsBridgeWrapper";
    /**
     * getAccessKey returns the same literal values as these two constants.
     */
    public static final String ACCESS_KEY_DEBUG = "YOUR_ACCESS_KEY_DEBUG";
    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    /**
     * Set to true before any registration, so later calls to initBridgeSDK skip the whole block.
     */
    public boolean isInitBridge;

    /**
     * Chooses the debug key when debugging is enabled for the application's channel, otherwise the
     * regular key.
     */
    private final String getAccessKey() {
        return ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance()) ? "YOUR_ACCESS_KEY_DEBUG" : "YOUR_ACCESS_KEY";
    }

    @Override
    @NotNull
    public k.i.x0.b.b initBridgeConfig() {
        Logger.i("web-JsBridgeWrapper", "initBridgeConfig");
        k.i.x0.b.b.b_2 builder = new k.i.x0.b.b.b_2();
        // The same channel debug flag as getAccessKey, passed together with a fixed false.
        builder.b(ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance()));
        builder.d(false);
        k.i.x0.b.b config = builder.a();
        return config;
    }

    @Override
    @NotNull
    public BridgeLazyConfig initBridgeLazyConfig() {
        Logger.i("web-JsBridgeWrapper", "initBridgeLazyConfig");
        BridgeLazyConfig.Builder builder = new BridgeLazyConfig.Builder();
        builder.a(4495);
        // 应用版本号
        builder.b(BaseApplication.Companion.getInstance().getAppContext().getVersion());
        // 设备id
        builder.c(TeaAgent.getServerDeviceId());
        builder.a(this.getAccessKey());
        // 鉴权开关，调试服务可关闭域名校验
        builder.a(!ServiceLocator.getService(IDebugService.class).disableWebViewDomainCheck());
        return builder.build();
    }

    @Override
    public void initBridgeSDK() {
        // Only the first call registers anything.
        if (!this.isInitBridge) {
            this.isInitBridge = true;
            Logger.i("web-JsBridgeWrapper", "initBridgeSDK");
            k.i.x0.b.q.c.c.b.a(new Monitor());
            // The authenticator is obtained and configured before it is registered, and the bridge
            // modules are registered after it.
            k.i.x0.b.p.b authenticator = k.i.x0.b.q.c.e.a();
            authenticator.a(i_2.a());
            k.i.x0.b.q.a.e.a(authenticator);
            k.i.x0.b.q.a.e.a(new k.i.x0.b.q.c.b());
            k.i.x0.b.q.a.e.a(BookJsBridge.instance);
            k.i.x0.b.q.a.e.a(MainJsBridge.INSTANCE);
        }

    }

    @Override
    public void reportErrorInfo(@NotNull String tag, @NotNull String msg) {
        // Logs the tag and message at debug level and does nothing else with them.
        Logger.d("web-JsBridgeWrapper", "reportErrorInfo, tag:" + tag + ", msg:" + msg);
    }

    /**
     * Has no members; it exists only as the Companion instance.
     */
    public static final class BridgeCompanion {
        public BridgeCompanion() {
        }
    }
}
