/*
 * Supplies DialogWrapper's do-nothing configurationChanged default for mask bit 0x2000000; the one
 * shared INSTANCE is reused by every wrapper.
 */
package camera.settings;

import android.content.res.Configuration;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultConfigurationAction extends Lambda implements Function2 {
    public static final DefaultConfigurationAction INSTANCE = new DefaultConfigurationAction();

    @Override
    public Object invoke(Object configuration, Object view) {
        // A null argument passes either cast; a non-null argument of the wrong type throws
        // ClassCastException before onInvoke runs.
        onInvoke((Configuration) configuration, (View) view);
        return Unit.INSTANCE;
    }

    public DefaultConfigurationAction() {
        super(2);
    }

    public final void onInvoke(@NotNull Configuration configuration, @Nullable View view) {
    }
}
