/*
 * Supplies a new AtomicInteger starting at zero each time it is invoked; IndexRetryStrategy passes
 * the shared INSTANCE to a lazy delegate, so each strategy gets its own counter.
 */
package com.edu.classroom.base.authorization.impl;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CounterInitializer extends Lambda<AtomicInteger> implements Function0<AtomicInteger> {
    public static final CounterInitializer INSTANCE = new CounterInitializer();

    public CounterInitializer() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final AtomicInteger invoke() {
        return new AtomicInteger();
    }
}
