/*
 * Calls PluginRegistrar.registerPlugins when invoked as a zero-argument Kotlin function;
 * InitGodzillaTask hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import app.startup.PluginRegistrar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GodzillaInitAction extends Lambda implements Function0 {
    public static final GodzillaInitAction INSTANCE = new GodzillaInitAction();

    public GodzillaInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        PluginRegistrar.INSTANCE.registerPlugins();
    }

    /**
     * Returns Unit.INSTANCE because Function0 must return an object.
     */
    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
