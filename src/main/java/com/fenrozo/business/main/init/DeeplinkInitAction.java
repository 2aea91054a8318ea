/*
 * Runs deeplink service setup as a shared no-argument Kotlin function; InitZLinkTask hands
 * INSTANCE to InitTraceUtil.traceSection, whose call to invoke runs doInvoke and returns Unit.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.deeplink.IDeeplinkService;

import app.service.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeeplinkInitAction extends Lambda<Unit> implements Function0<Unit> {

    public static final DeeplinkInitAction INSTANCE = new DeeplinkInitAction();

    public DeeplinkInitAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        // Looks up IDeeplinkService on every call and passes it the application channel.
        ServiceLocator.getService(IDeeplinkService.class).init(BaseApplication.INSTANCE.getChannel());
    }
}
