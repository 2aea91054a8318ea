package camera.settings;

import p.Unit;
import p.h0.c.Function0;
import p.h0.d.Lambda;

/**
 * Shared no-op used for a skipped negativeCallback. It only returns Unit.INSTANCE.
 */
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
