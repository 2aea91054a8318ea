/*
 * Singleton action traced by InitPreinstallTask. Its invoke runs execute and returns Unit, and
 * execute adds a fresh PreinstallListener, so the preinstall channel manager starts once the
 * device id is ready.
 */
package com.fenrozo.business.main.init;

import app.common.DeviceIdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreinstallAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PreinstallAction INSTANCE = new PreinstallAction();

    public PreinstallAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        DeviceIdHelper.INSTANCE.addDidListener(new PreinstallListener());
    }
}
