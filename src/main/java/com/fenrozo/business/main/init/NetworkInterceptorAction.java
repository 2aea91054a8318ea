/*
 * Action traced by InitNetworkInterceptorTask; invoke runs execute and returns Unit.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.util.AppProperties;
import app.startup.ModuleRegistryKt;
import app.service.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkInterceptorAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NetworkInterceptorAction INSTANCE = new NetworkInterceptorAction();

    public NetworkInterceptorAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // when "is_boe" is set, turn on BOE with the configured http header
        if (Intrinsics.areEqual(AppProperties.getInstance(BaseApplication.Companion.getInstance()).getObject("is_boe"), (Object) "true")) {
            // The check passes only when the is_boe property equals the string true, so a Boolean
            // value or any other casing is skipped. A missing http_header gives an empty header.
            ServiceLocator.getService(IDebugService.class).enableBoeAndSetHeader(AppProperties.getInstance(BaseApplication.Companion.getInstance()).getString("http_header", ""));
        }
        // Module registration runs in every case, after any BOE switch has been applied.
        ModuleRegistryKt.registerModules();
    }
}
