/*
 * Singleton action traced by InitSmartRouterTask. Its invoke runs execute and returns Unit, and
 * execute passes the application instance to SmartRouterInitializer.init. The shared INSTANCE
 * keeps no fields of its own.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import lib.app.core.launch.init.SmartRouterInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmartRouterAction extends Lambda<Unit> implements Function0<Unit> {
    public static final SmartRouterAction INSTANCE = new SmartRouterAction();

    public SmartRouterAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        SmartRouterInitializer.INSTANCE.init(BaseApplication.Companion.getInstance());
    }
}
