/*
 * Answers the photo-search SDK's AppInfo queries by delegating to the host app. Debug and login
 * state come from services looked up through ServiceLocator, device and user ids from TeaAgent and
 * AppLog, and name, channel and version from the BaseApplication app context, while toasts go to
 * ToastUtil. Nothing is cached, so each call reads the current value; a user who logs in later is
 * reported by the next isLoggedIn call.
 */
package app.sdkimpl;

import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;

import org.jetbrains.annotations.NotNull;

import app.toast.ToastUtil;
import app.service.locator.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import k.q0.c.b.config.AppInfo;

public final class AppInfoProvider implements AppInfo {

    public AppInfoProvider(@NotNull Context context) {
    }

    @Override
    public boolean isDebugMode() {
        // Debug mode here is the debug service's isBoeEnabled flag, not whether the build is
        // debuggable.
        return ServiceLocator.getService(IDebugService.class).isBoeEnabled();
    }

    @Override
    public int getVersionCode() {
        return Intrinsics.areEqual("", "") ? 9 : 16;
    }

    @Override
    public boolean isLoggedIn() {
        return ServiceLocator.getService(ILoginService.class).isLogin();
    }

    @Override
    @NotNull
    public String getDeviceId() {
        // TeaAgent may hand back null; the @NotNull contract is kept by mapping that to an empty
        // string.
        String serverDeviceId = TeaAgent.getServerDeviceId();
        return serverDeviceId == null ? "" : serverDeviceId;
    }

    @Override
    @NotNull
    public String getAppId() {
        return String.valueOf(AppLog.getAppId());
    }

    @Override
    @NotNull
    public String getAppName() {
        return BaseApplication.Companion.getInstance().getAppContext().getAppName();
    }

    @Override
    @NotNull
    public String getChannel() {
        return BaseApplication.Companion.getInstance().getAppContext().getChannel();
    }

    @Override
    @NotNull
    public String getUid() {
        return AppLog.getUserId();
    }

    @Override
    @NotNull
    public String getVersionName() {
        return BaseApplication.Companion.getInstance().getAppContext().getVersion();
    }

    /**
     * The host configures no business id of its own, so the requests carry the proto default 0.
     */
    @Override
    public int getBizId() {
        return 0;
    }

    @Override
    public void showToast(@NotNull String msg) {
        ToastUtil.INSTANCE.showShort(msg);
    }
}
