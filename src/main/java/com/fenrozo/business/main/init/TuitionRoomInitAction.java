/*
 * Shared no-argument function run by InitTuitionRoomTask; doInvoke registers a
 * StudyRoomInitCallback with DeviceIdHelper, so study-room setup waits for the device ID.
 */
package com.fenrozo.business.main.init;

import app.common.DeviceIdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TuitionRoomInitAction extends Lambda<Unit> implements Function0<Unit> {

    public static final TuitionRoomInitAction INSTANCE = new TuitionRoomInitAction();

    public TuitionRoomInitAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        // A new callback instance is created on each call.
        DeviceIdHelper.INSTANCE.addDidListener(new StudyRoomInitCallback());
    }
}
