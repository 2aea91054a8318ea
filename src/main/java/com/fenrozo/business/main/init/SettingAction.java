/*
 * Singleton action traced by InitSettingTask. Its invoke runs execute and returns Unit, and
 * execute adds a new SettingListener to the device id helper, which defers that listener's work
 * until the device id is ready.
 */
package com.fenrozo.business.main.init;

import app.common.DeviceIdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingAction extends Lambda<Unit> implements Function0<Unit> {
    public static final SettingAction INSTANCE = new SettingAction();

    public SettingAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        DeviceIdHelper.INSTANCE.addDidListener(new SettingListener());
    }
}
