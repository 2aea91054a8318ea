package com.bytedance.uikit.focus;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

import p.h0.c.Function1;
import p.h0.d.Intrinsics;
import p.h0.d.Lambda;
import p.Unit;

/**
 * Shared stateless default for FocusLayout.eventCallback. The bridge invoke casts to MotionEvent
 * and always returns Unit.INSTANCE.
 */
public final class NoOpMotionEventCallback
extends Lambda
implements Function1 {

    public static final NoOpMotionEventCallback INSTANCE;

    public Object invoke(Object object) {
        invoke((MotionEvent)object);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull MotionEvent motionEvent) {
        Intrinsics.c(motionEvent, "$receiver");
    }

    static {
        INSTANCE = new NoOpMotionEventCallback();
    }

    public NoOpMotionEventCallback() {
        super(1);
    }
}
