/*
 * Shared no-argument function that InitTTNetTask runs in its traced section; invoke delegates to
 * doInvoke, which initialises TTNetHelper with the application channel, and then returns Unit.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.startup.TTNetHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TTNetInitAction extends Lambda<Unit> implements Function0<Unit> {

    public static final TTNetInitAction INSTANCE = new TTNetInitAction();

    public TTNetInitAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        TTNetHelper.INSTANCE.init(BaseApplication.INSTANCE.getChannel());
    }
}
