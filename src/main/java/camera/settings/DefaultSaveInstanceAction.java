/*
 * Supplies DialogWrapper's do-nothing saveInstance default for mask bit 0x800000; invoke casts its
 * two arguments, calls the empty onInvoke and returns Unit.
 */
package camera.settings;

import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultSaveInstanceAction extends Lambda implements Function2 {
    public static final DefaultSaveInstanceAction INSTANCE = new DefaultSaveInstanceAction();

    @Override
    public Object invoke(Object saveInstance, Object view) {
        // Null arguments pass both casts; a non-null argument of another type throws
        // ClassCastException.
        onInvoke((Bundle) saveInstance, (View) view);
        return Unit.INSTANCE;
    }

    public DefaultSaveInstanceAction() {
        super(2);
    }

    public final void onInvoke(@Nullable Bundle saveInstance, @Nullable View view) {
    }
}
