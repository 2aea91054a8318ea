package camera.settings;

import p.Unit;
import p.h0.c.Function0;
import p.h0.d.Lambda;

/**
 * No-op used for a skipped positiveCallback. Its single instance keeps defaulted wrappers equal.
 */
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
