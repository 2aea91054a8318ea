/*
 * A shared one-argument Kotlin callback that takes an Integer, discards it and returns Unit;
 * LoginActivity hands it to the grade selection dialog when the chosen value needs no handling.
 */
package com.fenrozo.business.login;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntegerCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IgnoreIntegerCallback INSTANCE = new IgnoreIntegerCallback();

    public IgnoreIntegerCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        ignoreResult(num);
        return Unit.INSTANCE;
    }

    public final void ignoreResult(@Nullable Integer num) {
    }
}
