/*
 * Supplies the network library with app and device identity through the singleton INSTANCE, which
 * register installs as both the adapter and the depend object. Each getter reads its value from
 * AppLog, TeaAgent or the application context on every call. Because nothing is cached, values
 * that change there are seen without registering again. It also decides whether debug logging is
 * on and forwards the library's monitor events to AppMonitor.
 */
package app.startup;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;

import app.monitor.AppMonitor;
import app.net.depend.NetworkDependAdapter;
import app.net.setup.DependAdapterHolder;
import app.net.setup.NetworkDependConfig;
import app.util.text.StringUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class TTNetAdapter extends NetworkDependAdapter {
    @NotNull
    public static final TTNetAdapter INSTANCE;

    public final void register() {
        DependAdapterHolder.getInstance().setAdapter(this);
        NetworkDependConfig.getInstance().setDepend(this);
    }

    @Override
    @NotNull
    public String getAppId() {
        // The numeric app id from AppLog is returned as its decimal string.
        return String.valueOf(AppLog.getAppId());
    }

    @Override
    @NotNull
    public String getAppName() {
        String appName = BaseApplication.Companion.getInstance().getAppContext().getAppName();
        return appName;
    }

    @Override
    @NotNull
    public String getChannel() {
        String channel = BaseApplication.Companion.getInstance().getAppContext().getChannel();
        return channel;
    }

    @Override
    @NotNull
    public String getDeviceId() {
        String serverDeviceId = TeaAgent.getServerDeviceId();
        return serverDeviceId;
    }

    @Override
    @NotNull
    public String getIId() {
        String installId = TeaAgent.getInstallId();
        return installId;
    }

    @Override
    @NotNull
    public String getManifestVersionCode() {
        return String.valueOf(BaseApplication.Companion.getInstance().getAppContext().getManifestVersionCode());
    }

    @Override
    @NotNull
    public String getOpenUdid() {
        HashMap<String, String> idmap = new HashMap<>();
        // getSSIDs fills the given map; a missing or empty openudid entry gives "" instead of
        // null.
        AppLog.getSSIDs(idmap);
        String openUdid = idmap.get("openudid");
        if (openUdid == null) {
            openUdid = "";
        }

        return StringUtils.isEmpty(openUdid) ? "" : openUdid;
    }

    @Override
    @NotNull
    public String getUUID() {
        String clientUdid = TeaAgent.getClientUDID();
        return clientUdid;
    }

    @Override
    @NotNull
    public String getUpdateVersionCode() {
        return String.valueOf(BaseApplication.Companion.getInstance().getAppContext().getUpdateVersionCode());
    }

    @Override
    @NotNull
    public String getUserId() {
        String userId = AppLog.getUserId();
        return userId;
    }

    @Override
    @NotNull
    public String getVersionCode() {
        return String.valueOf(BaseApplication.Companion.getInstance().getAppContext().getVersionCode());
    }

    @Override
    @NotNull
    public String getVersionName() {
        String version = BaseApplication.Companion.getInstance().getAppContext().getVersion();
        return version;
    }

    @Override
    @NotNull
    public String getGetDomainDefaultJSON() {
        return "";
    }

    @Override
    public boolean loggerDebug() {
        // Debug logging is on when the Logger is in debug mode or the tweaked channel is exactly
        // local_test.
        return Logger.debug() || Intrinsics.areEqual((Object) "local_test", (Object) BaseApplication.Companion.getInstance().getAppContext().getTweakedChannel());
    }

    @Override
    public void sendAppMonitorEvent(@Nullable String json, @Nullable String logType) {
        try {
            if(Logger.debug()) {
                Logger.d("TTNetDependAdapter", "Get monitor json = " + json + " logType = " + logType);
            }

            // Malformed json makes the JSONObject constructor throw. The catch drops that event
            // without a trace, and any failure inside AppMonitor.report is dropped the same way,
            // so nothing is thrown back to the caller.
            AppMonitor.report(logType, new JSONObject(json));
        } catch (Throwable e) {
        }
    }

    public TTNetAdapter() {
    }

    static {
        TTNetAdapter instance = new TTNetAdapter();
        INSTANCE = instance;
    }
}
