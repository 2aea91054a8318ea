// Stand-in for the common app-context interface that the update SDK reads (no registry serves it):
// the getters the app implements (UpdateCommonConfig).
package com.bytedance.services.app.common.context.api;

import android.content.Context;

public interface AppCommonContext {
    String getSdkAppId();

    String getAbClient();

    String getAbFeature();

    long getAbFlag();

    String getAbGroup();

    String getAbVersion();

    int getAid();

    String getAppName();

    String getChannel();

    Context getContext();

    String getDeviceId();

    String getFeedbackAppKey();

    String getManifestVersion();

    int getManifestVersionCode();

    String getStringAppName();

    String getTweakedChannel();

    int getUpdateVersionCode();

    String getVersion();

    int getVersionCode();
}
