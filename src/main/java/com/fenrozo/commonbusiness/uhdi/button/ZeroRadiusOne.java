/*
 * Shared stateless Kotlin lambda that sets a StrokeStyle's width to zero, so no border is drawn.
 * UHDIButton reuses the single INSTANCE in its primary style.
 */
package com.fenrozo.commonbusiness.uhdi.button;

import app.style.StrokeStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroRadiusOne extends Lambda implements Function1 {
    public static final ZeroRadiusOne INSTANCE = new ZeroRadiusOne();

    public final void apply(@NotNull StrokeStyle receiver) {
        receiver.setStrokeWidth(0.0F);
    }

    @Override
    public Object invoke(Object param) {
        apply((StrokeStyle) param);
        return Unit.INSTANCE;
    }

    public ZeroRadiusOne() {
        super(1);
    }
}
