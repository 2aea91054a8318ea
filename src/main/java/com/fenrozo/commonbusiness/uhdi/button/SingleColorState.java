/*
 * Kotlin one-argument lambda that sets a single color for normal, pressed and disabled text of a
 * TextStyle, so disabled text does not fade. UHDIButton applies it with white in the primary
 * style.
 */
package com.fenrozo.commonbusiness.uhdi.button;

import app.style.TextStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleColorState extends Lambda implements Function1 {

    public final void apply(@NotNull TextStyle receiver) {
        receiver.setNormalTextColor(color);
        receiver.setPressedTextColor(color);
        receiver.setDisableTextColor(color);
    }

    @Override
    public Object invoke(Object param) {
        apply((TextStyle) param);
        return Unit.INSTANCE;
    }

    public SingleColorState(int color) {
        super(1);
        this.color = color;
    }

    public final int color;
}
