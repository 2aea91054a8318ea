/*
 * Logs the start and registers a new FingerIdListener with DeviceIdHelper; the finger SDK setup
 * itself happens in that listener's callback, not here. InitFingerTask hands it to
 * InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;

import app.common.DeviceIdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FingerInitAction extends Lambda implements Function0 {
    public static final FingerInitAction INSTANCE = new FingerInitAction();

    public FingerInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        Logger.i("InitFingerTask", "InitFingerTask start");
        DeviceIdHelper.INSTANCE.addIidListener(new FingerIdListener());
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
