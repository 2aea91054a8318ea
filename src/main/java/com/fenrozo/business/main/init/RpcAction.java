/*
 * Singleton action traced by InitRpcTask. Its invoke runs execute and returns Unit, and execute
 * passes the application instance to AppNetworkInitializer.initNetwork; the action holds no state
 * of its own.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.AppNetworkInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RpcAction extends Lambda<Unit> implements Function0<Unit> {
    public static final RpcAction INSTANCE = new RpcAction();

    public RpcAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        AppNetworkInitializer.INSTANCE.initNetwork(BaseApplication.Companion.getInstance());
    }
}
