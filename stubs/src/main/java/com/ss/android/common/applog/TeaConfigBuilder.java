package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import lib.app.core.context.AppLogContext;

/**
 * Stand-in for TeaConfigBuilder of the AppLog SDK (served by no registry): collects what
 * TeaAgent.init is started with.
 */
public final class TeaConfigBuilder {
    private final Context context;
    private final boolean autoActive;
    private final UrlConfig urlConfig;
    private final AppLogContext appContext;
    private AppLog.ILogEncryptConfig encryptConfig;
    private String releaseBuild;
    private Bundle customerHeader;

    private TeaConfigBuilder(Context context, boolean autoActive, UrlConfig urlConfig, AppLogContext appContext) {
        this.context = context;
        this.autoActive = autoActive;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
    }

    public static TeaConfigBuilder create(Context context, boolean autoActive, UrlConfig urlConfig,
                                          AppLogContext appContext) {
        return new TeaConfigBuilder(context, autoActive, urlConfig, appContext);
    }

    public TeaConfigBuilder setEncryptConfig(AppLog.ILogEncryptConfig encryptConfig) {
        this.encryptConfig = encryptConfig;
        return this;
    }

    public TeaConfigBuilder setReleaseBuild(String releaseBuild) {
        this.releaseBuild = releaseBuild;
        return this;
    }

    public TeaConfigBuilder setCustomerHeader(Bundle customerHeader) {
        this.customerHeader = customerHeader;
        return this;
    }

    public TeaConfig build() {
        return new TeaConfig(context, autoActive, urlConfig, appContext, encryptConfig, releaseBuild, customerHeader);
    }
}
