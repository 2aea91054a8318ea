/*
 * Builds the configuration the update framework asks for, combining a reused strategy object, app
 * context values, dialog settings and the app's file provider authority. Every call returns a
 * freshly built object, but the strategy instance carries over between calls.
 */
package com.fenrozo.business.main.update;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.update.IUpdateConfig;

import java.lang.ref.WeakReference;

import app.util.ActivityTracker;
import app.base.ui.update.dialog.UpdateDialogConfig;
import app.sdk.core.update.StreamCopier;
import app.sdk.core.update.UpdateStrategyInfo;

import org.jetbrains.annotations.NotNull;

public final class IUpdateConfigImpl implements IUpdateConfig {
    public UpdateStrategyInfo updateStrategyInfo;

    @Override
    @NotNull
    public StreamCopier getUpdateConfig() {
        String packageName = BaseApplication.Companion.getInstance().getPackageName();
        // Derived from the running package, so a package named com.example.app yields
        // com.example.app.provider.
        String providerAuthority = packageName + ".provider";
        // Created on the first call only; later calls reuse the same instance and overwrite just
        // its activity reference and auto-check flag.
        if (updateStrategyInfo == null) {
            updateStrategyInfo = new UpdateStrategyInfo();
        }
        // Held weakly so the config does not keep the top activity alive; the tracker can return
        // no activity, in which case the reference holds null.
        updateStrategyInfo.activityRef = new WeakReference<>(ActivityTracker.getTopActivity());
        updateStrategyInfo.autoCheck = true;
        StreamCopier.Builder builder = new StreamCopier.Builder();
        // A new instance per call, which reads the application's log context when it is
        // constructed.
        UpdateCommonConfig updateCommonConfig = new UpdateCommonConfig();
        builder.setCommonConfig(updateCommonConfig);
        UpdateDialogConfig updateDialogConfig = new UpdateDialogConfig();
        builder.setDialogConfig(updateDialogConfig);
        builder.setNotificationIcon(R.drawable.status_icon_l);
        builder.setProviderAuthority(providerAuthority);
        builder.setStrategyInfo(updateStrategyInfo);
        builder.setTimeout(5000L);
        builder.setShowProgress(false);
        builder.setForceCheck(true);
        builder.setDeviceId(TeaAgent.getServerDeviceId());
        builder.setSilentMode(true);
        StreamCopier config = builder.build();
        return config;
    }
}
