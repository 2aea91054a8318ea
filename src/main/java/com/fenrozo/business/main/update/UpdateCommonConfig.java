/*
 * Adapts the application's log context to the common-context interface that the update framework
 * reads, so the framework sees the same app id, channel, device id, A/B settings and version
 * numbers as the rest of the app. Nearly every getter forwards directly to the wrapped context.
 * Two getters differ: the SDK app id is a fixed value, and the display name comes from a string
 * resource.
 */
package com.fenrozo.business.main.update;

import android.content.Context;

import com.bytedance.services.app.common.context.api.AppCommonContext;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import lib.app.core.context.AppLogContext;

import org.jetbrains.annotations.NotNull;

public final class UpdateCommonConfig implements AppCommonContext {
    /**
     * Fetched once from the application singleton when the object is built; each getter then asks
     * this object at call time rather than caching its answers.
     */
    public final AppLogContext appContext = BaseApplication.Companion.getInstance().getAppContext();

    @Override
    @NotNull
    public String getSdkAppId() {
        return "";
    }

    @Override
    @NotNull
    public String getAbClient() {
        String abClient = appContext.getAbClient();
        return abClient;
    }

    @Override
    @NotNull
    public String getAbFeature() {
        String abFeature = appContext.getAbFeature();
        return abFeature;
    }

    @Override
    public long getAbFlag() {
        return appContext.getAbFlag();
    }

    @Override
    @NotNull
    public String getAbGroup() {
        String abGroup = appContext.getAbGroup();
        return abGroup;
    }

    @Override
    @NotNull
    public String getAbVersion() {
        String abVersion = appContext.getAbVersion();
        return abVersion;
    }

    @Override
    public int getAid() {
        return appContext.getAid();
    }

    @Override
    @NotNull
    public String getAppName() {
        String appName = appContext.getAppName();
        return appName;
    }

    @Override
    @NotNull
    public String getChannel() {
        String channel = appContext.getChannel();
        return channel;
    }

    @Override
    @NotNull
    public Context getContext() {
        // The Android context comes from the log context too, not from the application singleton
        // directly.
        return appContext.getContext();
    }

    @Override
    @NotNull
    public String getDeviceId() {
        String deviceId = appContext.getDeviceId();
        return deviceId;
    }

    @Override
    @NotNull
    public String getFeedbackAppKey() {
        String feedbackAppKey = appContext.getFeedbackAppKey();
        return feedbackAppKey;
    }

    @Override
    @NotNull
    public String getManifestVersion() {
        String manifestVersion = appContext.getManifestVersion();
        return manifestVersion;
    }

    @Override
    public int getManifestVersionCode() {
        return appContext.getManifestVersionCode();
    }

    @Override
    @NotNull
    public String getStringAppName() {
        // Resolved from a string resource rather than the log context, unlike getAppName, so the
        // two names can differ.
        return ViewContextKt.getAppString(R.string.main_app_name);
    }

    @Override
    @NotNull
    public String getTweakedChannel() {
        String tweakedChannel = appContext.getTweakedChannel();
        return tweakedChannel;
    }

    @Override
    public int getUpdateVersionCode() {
        // The update, manifest and plain version codes are forwarded separately, with no check
        // that they agree.
        return appContext.getUpdateVersionCode();
    }

    @Override
    @NotNull
    public String getVersion() {
        String version = appContext.getVersion();
        return version;
    }

    @Override
    public int getVersionCode() {
        return appContext.getVersionCode();
    }
}
