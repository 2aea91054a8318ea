/*
 * Singleton action traced by InitPushSDKTask. Its invoke runs execute and returns Unit, and
 * execute looks up the push service and calls initPushSdk, the non-deferred counterpart of
 * PushSdkDeferredAction.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.push.IPushService;

import app.service.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushSdkAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PushSdkAction INSTANCE = new PushSdkAction();

    public PushSdkAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        ServiceLocator.getService(IPushService.class).initPushSdk();
    }
}
