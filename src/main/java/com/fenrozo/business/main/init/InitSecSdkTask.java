/*
 * Startup task that sets up the security SDK and feeds it report events. Its run traces
 * SecSdkAction, which builds a config from the app id, one of two fixed strings picked by the BOE
 * flag, the channel and the URL provider's URL, and then calls SecSdk.init. After that init, the
 * action adds a device and install id listener that reports a cold start. It also registers this
 * task with EventBus so that onLogin can report logins, and it registers the device registration
 * listener.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.common.DeviceIdHelper;
import app.args.holder.TextArgs;
import app.startup3.InitTraceUtil;
import app.init.service.DeviceRegistrationHolder;
import lib.ext.base.register.DeviceRegistrationRegistrar;
import lib.ext.base.url.UrlProvider;
import lib.sdk.security.core.api.SecSdk;
import lib.sdk.security.core.api.SecSdkConfig;
import lib.sdk.security.core.api.SecSdkReporter;
import app.service.locator.ServiceLocator;
import lib.sdk.startup.task.base.InitTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class InitSecSdkTask extends InitTask {
    public static final Companion Companion = new Companion(null);
    public static final String TRACE_SEG_NAME = "InitSecSdkTask";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called on the main thread for each TextArgs event posted to the default EventBus, but only
     * after execute has registered this task. It fetches the reporter for the same app id, points
     * it at the current URL and reports a login. The event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogin(@NotNull TextArgs event) {
        SecSdkReporter reporter = SecSdk.getReporter(String.valueOf(4495));
        reporter.setUrl(UrlProvider.getUrl());
        reporter.report("login");
    }

    @Override
    public void run() {
        // A new SecSdkAction is created on each run because it is an inner class bound to this
        // task, and execute registers that task with EventBus.
        InitTraceUtil.INSTANCE.traceSection(TRACE_SEG_NAME, new SecSdkAction());
    }

    public final class SecSdkAction extends Lambda<Unit> implements Function0<Unit> {
        public SecSdkAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            String appId = String.valueOf(4495);
            // The second builder argument switches between two fixed strings according to the
            // debug service's BOE flag.
            SecSdkConfig.Builder builder = new SecSdkConfig.Builder(appId, ServiceLocator.getService(IDebugService.class).isBoeEnabled()
                    ? "hLfGDjXjz6ZSEuYM82ms0wZ7meihfQKNCdk9Ko3EOConnTqFTyeSKDp6KWIh4h7h15KbHl2cyNuZvkEZESUcKTEM/BWz736bsXbqL+gh4yY95Xx9TcgkOEJbLuIV7HVdtnRFSteE4w/2j6XjfuZbu5XO0uAIB8b/kENWtkNk3TuZUgwXOes/fs5HIZ0bbV3wgyRWy0zqW7bBoYpjDhKSe21IxGl1Y2cYcKhKU/2rmVpMfplM"
                    : "pbpI2mGPafygpeF9dM6ADWq2o9Fr0qjm5Z7v1nVwGxP4luTW6EG3Wi27j02kqxYBHtWosgjxLSYMZsF00Csasy1IZRNTBU0bJY+2y8/i5qkfpXLuhE22Lk1oOhmOMBYi5Pfch+Ts+74aG6JOSqO1mu0oSF3lsJWea0V5ZdUcHn55/XSXnXj6zQSl1zjuZxtcz9t//NOclysz+LSGUopgebYk3Zw8uRrCjISeq/bToYKMzJbExUAUMgU4is7XCNycfoPP1/RtHdtfPs7+E5BnkfaxEI9M4Nf7dRZohFwFwWo5m5yi");
            builder.setMode(0);
            builder.setChannel(BaseApplication.Companion.getInstance().getAppContext().getChannel());
            builder.setUrl(UrlProvider.getUrl());
            SecSdkConfig config = builder.build();
            SecSdk.init(BaseApplication.Companion.getInstance(), config);
            DeviceIdHelper.INSTANCE.addIidListener(new SecSdkIdListener(appId));
            // the task itself receives the login events handled by onLogin
            EventBus.getDefault().register(InitSecSdkTask.this);
            DeviceRegistrationRegistrar.register(DeviceRegistrationHolder.Companion.getDeviceRegistrationListener());
        }
    }
}
