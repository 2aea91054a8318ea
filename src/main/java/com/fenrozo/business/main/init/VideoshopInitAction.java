/*
 * Shared no-argument function run by InitVideoshopTask in its traced section; invoke delegates to
 * doInvoke, which initialises VideoMonitorRegistrar, and then returns Unit.
 */
package com.fenrozo.business.main.init;

import app.startup.VideoMonitorRegistrar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoshopInitAction extends Lambda<Unit> implements Function0<Unit> {

    public static final VideoshopInitAction INSTANCE = new VideoshopInitAction();

    public VideoshopInitAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        VideoMonitorRegistrar.INSTANCE.init();
    }
}
