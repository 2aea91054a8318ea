package camera.settings;

import p.Unit;
import p.h0.c.Function0;
import p.h0.d.Lambda;

/**
 * Shared stateless no-op used for a skipped closeCallback. Invoking it does nothing.
 */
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
