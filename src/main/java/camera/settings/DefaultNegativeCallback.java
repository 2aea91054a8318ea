/*
 * Supplies the shared do-nothing negativeCallback default for DialogWrapper's mask bit 0x80000;
 * invoke runs the empty onInvoke and returns Unit.
 */
package camera.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultNegativeCallback extends Lambda implements Function0 {
    public static final DefaultNegativeCallback INSTANCE = new DefaultNegativeCallback();

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }

    public DefaultNegativeCallback() {
        super(0);
    }

    public final void onInvoke() {
    }
}
