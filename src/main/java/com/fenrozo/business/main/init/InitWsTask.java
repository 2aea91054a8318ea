/*
 * Launch task that chooses a WebSocket URL for the push service and starts it with the login
 * session ID, inside a traced section. A URL is chosen only when debugging is enabled for the
 * channel: a debug-service override first, then the BOE config URL if BOE is on. With a URL,
 * IPushService.initWs receives it; otherwise IPushService.DefaultImpls.initWs2 is called with no
 * URL.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.push.IPushService;

import app.common2.ChannelUtil;
import app.startup3.InitTraceUtil;
import app.service.locator.ServiceLocator;
import core.platform.startup.task.impl.AppLaunchTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitWsTask extends AppLaunchTask {

    static {
        new Companion(null);
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection("InitWsTask", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                String wsUrl;
                if (ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.INSTANCE.getChannel())) {
                    wsUrl = ServiceLocator.getService(IDebugService.class).getWsUrl();
                    if (wsUrl == null) {
                        wsUrl = null;
                        // With no debug override, a fallback is tried only when BOE is enabled;
                        // otherwise wsUrl stays null and the no-URL call runs.
                        if (ServiceLocator.getService(IDebugService.class).isBoeEnabled()) {
                            IBoeConfigService iBoeConfigService = ServiceLocator.findService(IBoeConfigService.class);
                            // The config service is checked for null; a missing service or a null
                            // BOE URL both become an empty string, so for example debug on, no
                            // override, BOE on and no config service ends in initWs with "".
                            wsUrl = iBoeConfigService == null ? null : iBoeConfigService.getBoeWsUrl();
                            if (wsUrl == null) {
                                wsUrl = "";
                            }
                        }
                    }
                } else {
                    wsUrl = null;
                }
                // Only null selects the no-URL call; an empty string still goes to initWs.
                if (wsUrl != null) {
                    ServiceLocator.getService(IPushService.class).initWs(BaseApplication.INSTANCE.getChannel(), ServiceLocator.getService(ILoginService.class).getSessionId(), wsUrl);
                } else {
                    IPushService.DefaultImpls.initWs2(ServiceLocator.getService(IPushService.class), BaseApplication.INSTANCE.getChannel(), ServiceLocator.getService(ILoginService.class).getSessionId(), null, 4, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
