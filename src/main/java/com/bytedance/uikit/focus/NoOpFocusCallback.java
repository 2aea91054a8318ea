package com.bytedance.uikit.focus;

import p.h0.c.Function2;
import p.h0.d.Lambda;
import p.Unit;

/**
 * Shared stateless default for FocusLayout.needFocusCallback. The bridge unboxes both arguments as
 * Number, so other types throw ClassCastException.
 */
public final class NoOpFocusCallback
        extends Lambda
        implements Function2 {

    public static final NoOpFocusCallback INSTANCE;

    public Object invoke(Object object, Object object2) {
        this.invoke(((Number) object).floatValue(), ((Number) object2).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float f, float f2) {
    }

    static {
        INSTANCE = new NoOpFocusCallback();
    }

    public NoOpFocusCallback() {
        super(2);
    }
}
