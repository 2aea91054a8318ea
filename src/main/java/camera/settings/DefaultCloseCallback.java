/*
 * Supplies the shared do-nothing closeCallback default for DialogWrapper; invoke runs the empty
 * onInvoke and returns Unit, and super(0) declares arity zero.
 */
package camera.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCloseCallback extends Lambda implements Function0 {
    public static final DefaultCloseCallback INSTANCE = new DefaultCloseCallback();

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }

    public DefaultCloseCallback() {
        super(0);
    }

    public final void onInvoke() {
    }
}
