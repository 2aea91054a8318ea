package camera.settings;

import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import p.Unit;
import p.h0.c.Function2;
import p.h0.d.Lambda;

/**
 * Shared no-op default for recoveryData. The Bundle is never read.
 */
public final class DefaultRecoveryAction extends Lambda implements Function2 {
    public static final DefaultRecoveryAction INSTANCE = new DefaultRecoveryAction();

    @Override
    public Object invoke(Object recoveryInstance, Object view) {
        // Null arguments pass the casts. Types other than Bundle and View throw
        // ClassCastException.
        onInvoke((Bundle) recoveryInstance, (View) view);
        return Unit.INSTANCE;
    }

    public DefaultRecoveryAction() {
        super(2);
    }

    public final void onInvoke(@Nullable Bundle recoveryInstance, @Nullable View view) {
    }
}
