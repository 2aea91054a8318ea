/*
 * Supplies the shared do-nothing positiveCallback default for DialogWrapper's mask bit 0x40000;
 * invoke runs the empty onInvoke and returns Unit.
 */
package camera.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPositiveCallback extends Lambda implements Function0 {
    public static final DefaultPositiveCallback INSTANCE = new DefaultPositiveCallback();

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }

    public DefaultPositiveCallback() {
        super(0);
    }

    public final void onInvoke() {
    }
}
