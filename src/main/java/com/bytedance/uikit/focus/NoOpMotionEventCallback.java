/*
 * The default eventCallback for FocusLayout: it ignores each event but still rejects a null one.
 */
package com.bytedance.uikit.focus;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpMotionEventCallback
extends Lambda
implements Function1 {

    public static final NoOpMotionEventCallback INSTANCE;

    /**
     * A generic entry point that casts to MotionEvent, so any other argument type throws
     * ClassCastException, and Unit is returned after the typed call.
     */
    public Object invoke(Object object) {
        invoke((MotionEvent)object);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull MotionEvent motionEvent) {
        // The only effect of this callback is this check, which throws if it receives a null
        // event.
        Intrinsics.checkNotNullParameter(motionEvent, "$receiver");
    }

    static {
        INSTANCE = new NoOpMotionEventCallback();
    }

    public NoOpMotionEventCallback() {
        super(1);
    }
}
