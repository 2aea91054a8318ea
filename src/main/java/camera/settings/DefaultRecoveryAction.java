/*
 * Supplies DialogWrapper's do-nothing recoveryData default for mask bit 0x1000000; invoke casts
 * its two arguments, calls the empty onInvoke and returns Unit.
 */
package camera.settings;

import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultRecoveryAction extends Lambda implements Function2 {
    public static final DefaultRecoveryAction INSTANCE = new DefaultRecoveryAction();

    @Override
    public Object invoke(Object recoveryInstance, Object view) {
        // Null arguments pass both casts; a non-null argument of another type throws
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
