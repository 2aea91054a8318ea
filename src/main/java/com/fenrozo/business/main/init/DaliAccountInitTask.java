/*
 * Periodic task that configures and initializes the account SDK, then hands LoginInitAction to
 * InitTraceUtil.traceSection under the label DaliAccountInitTask. The config carries the
 * application context, the web host domains, an analytics monitor and a logging error handler.
 */
package com.fenrozo.business.main.init;

import com.h.edu.account.api.AccountConfig;
import com.fenrozo.common.utility.context.BaseApplication;

import app.account.sdk.api.AccountSdk;
import app.init.service.AnalyticsEventListener;
import app.init.service.LoggerAdapter;
import app.startup3.InitTraceUtil;
import app.webhost.HdWebUrls;
import app.platform.task.scheduler.period.PeriodTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DaliAccountInitTask extends PeriodTask {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    public void run() {
        AccountSdk accountSdk = AccountSdk.INSTANCE;
        // Every builder setting must be in place before build(), since init receives only the
        // built config.
        AccountConfig.Builder builder = new AccountConfig.Builder();
        builder.setContext(BaseApplication.Companion.getInstance());
        builder.setEnabled(false);
        builder.setHosts(HdWebUrls.INSTANCE.getDomains());
        builder.setMonitor(new AnalyticsEventListener());
        builder.setErrorHandler(new LoggerAdapter());
        accountSdk.init(builder.build());
        // Reached only after accountSdk.init returns, so the login setup follows the SDK setup.
        InitTraceUtil.INSTANCE.traceSection("DaliAccountInitTask", LoginInitAction.INSTANCE);
    }
}
