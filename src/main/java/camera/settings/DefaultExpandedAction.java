/*
 * Supplies DialogWrapper's do-nothing expandedAction default for mask bit 0x400000; one shared
 * INSTANCE serves every wrapper.
 */
package camera.settings;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultExpandedAction extends Lambda implements Function1 {
    public static final DefaultExpandedAction INSTANCE = new DefaultExpandedAction();

    @Override
    public Object invoke(Object view) {
        // A null view passes the cast; any non-View object throws ClassCastException first.
        onInvoke((View) view);
        return Unit.INSTANCE;
    }

    public DefaultExpandedAction() {
        super(1);
    }

    public final void onInvoke(@Nullable View view) {
    }
}
