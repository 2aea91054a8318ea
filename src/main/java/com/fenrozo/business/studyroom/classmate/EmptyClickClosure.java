/*
 * Shared no-argument Kotlin function that does nothing and returns Unit. It serves as
 * TuitionToast's click action until show supplies one.
 */
package com.fenrozo.business.studyroom.classmate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyClickClosure extends Lambda implements Function0 {
    public static final EmptyClickClosure INSTANCE = new EmptyClickClosure();

    public EmptyClickClosure() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeEmpty();
        return Unit.INSTANCE;
    }

    public final void invokeEmpty() {
    }
}
