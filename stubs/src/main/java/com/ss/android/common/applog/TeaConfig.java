package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import lib.app.core.context.AppLogContext;

/**
 * Stand-in for TeaConfig of the AppLog SDK (served by no registry): what TeaAgent.init is started
 * with, as TeaConfigBuilder builds it.
 */
public final class TeaConfig {
    public final Context context;
    public final boolean autoActive;
    public final UrlConfig urlConfig;
    public final AppLogContext appContext;
    public final AppLog.ILogEncryptConfig encryptConfig;
    public final String releaseBuild;
    public final Bundle customerHeader;

    TeaConfig(Context context, boolean autoActive, UrlConfig urlConfig, AppLogContext appContext,
              AppLog.ILogEncryptConfig encryptConfig, String releaseBuild, Bundle customerHeader) {
        this.context = context;
        this.autoActive = autoActive;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
        this.encryptConfig = encryptConfig;
        this.releaseBuild = releaseBuild;
        this.customerHeader = customerHeader;
    }
}
