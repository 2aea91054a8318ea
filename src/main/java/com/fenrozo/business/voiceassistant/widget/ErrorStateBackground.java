/*
 * Shared one-argument function that sets a StrokeStyle's stroke color to the app's transparent
 * color; the floating ball passes INSTANCE to configureStroke when it enters the error state.
 */
package com.fenrozo.business.voiceassistant.widget;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import app.ui.style2.StrokeStyle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateBackground extends Lambda implements Function1 {
    public static final ErrorStateBackground INSTANCE;

    public final void setTransparentBackground(@NotNull StrokeStyle $receiver) {
        $receiver.setStrokeColor(ViewContextKt.getAppColor(R.color.transparent));
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a StrokeStyle makes this cast throw ClassCastException.
        this.setTransparentBackground((StrokeStyle)o);
        return Unit.INSTANCE;
    }

    static {
        ErrorStateBackground instance = new ErrorStateBackground();
        INSTANCE = instance;
    }

    public ErrorStateBackground() {
        super(1);
    }
}
