package app.ui.support;

import app.dialog4.PermissionResult;

import org.jetbrains.annotations.NotNull;

import p.Unit;
import p.h0.c.Function0;
import p.h0.c.Function1;
import p.h0.d.Lambda;

public final class DenyListener extends Lambda implements Function1 {
    public final Function0 callback;

    /**
     * The PermissionResult is ignored, so the callback learns only that the request was denied and
     * not which permissions.
     */
    public final void onDenied(@NotNull PermissionResult it) {
        this.callback.invoke();
    }

    @Override
    public Object invoke(Object result) {
        this.onDenied((PermissionResult) result);
        return Unit.a;
    }

    public DenyListener(Function0 callback) {
        super(1);
        this.callback = callback;
    }
}
