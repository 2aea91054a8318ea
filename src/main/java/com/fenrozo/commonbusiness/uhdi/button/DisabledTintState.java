/*
 * Kotlin one-argument lambda that styles a TextStyle. It uses one color for normal and pressed
 * text, and for disabled text the 0.4-alpha variant from ViewUtils.withAlpha. UHDIButton passes it
 * to setupTextColor in the secondary style.
 */
package com.fenrozo.commonbusiness.uhdi.button;

import app.ui.ViewUtils;
import app.style.TextStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisabledTintState extends Lambda implements Function1 {

    public final void apply(@NotNull TextStyle receiver) {
        receiver.setNormalTextColor(color);
        receiver.setPressedTextColor(color);
        receiver.setDisableTextColor(ViewUtils.withAlpha(color, 0.4F));
    }

    @Override
    public Object invoke(Object param) {
        apply((TextStyle) param);
        return Unit.INSTANCE;
    }

    public DisabledTintState(int color) {
        super(1);
        this.color = color;
    }

    public final int color;
}
