/*
 * The default needFocusCallback for FocusLayout: it accepts two coordinates and does nothing.
 */
package com.bytedance.uikit.focus;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpFocusCallback
        extends Lambda
        implements Function2 {

    public static final NoOpFocusCallback INSTANCE;

    /**
     * A generic entry point that unboxes both arguments as Number before delegating. A null or
     * non-numeric argument therefore throws here, and Unit is returned otherwise.
     */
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
        // Arity 2 matches the two float parameters.
        super(2);
    }
}
