/*
 * Singleton action traced by InitSpTask. Its invoke runs execute and returns Unit, and execute
 * passes the application instance to KevaManager.init; the action itself holds no fields.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.common.utility.context.BaseApplication;

import app.galretec.KevaManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final SpAction INSTANCE = new SpAction();

    public SpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        KevaManager.INSTANCE.init(BaseApplication.Companion.getInstance());
    }
}
