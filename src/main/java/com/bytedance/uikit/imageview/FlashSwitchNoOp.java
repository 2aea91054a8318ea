/*
 * A stateless one-argument callback that does nothing. Its shared INSTANCE is the default
 * flash-switch listener, and the generic invoke unboxes the Boolean, then returns Unit.
 */
package com.bytedance.uikit.imageview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlashSwitchNoOp extends Lambda implements Function1 {
    public static final FlashSwitchNoOp INSTANCE = new FlashSwitchNoOp();

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public FlashSwitchNoOp() {
        super(1);
    }

    public final void invoke(final boolean b) {
    }
}
