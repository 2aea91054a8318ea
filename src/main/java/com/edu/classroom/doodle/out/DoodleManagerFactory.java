/*
 * A zero-argument Kotlin function singleton that builds a new DoodleManager on each invoke.
 * DoodleViewContainer passes it to LazyKt.lazy, so its manager is only created on first use.
 */
package com.edu.classroom.doodle.out;

import doodle.draw.DoodleManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoodleManagerFactory extends Lambda<DoodleManager> implements Function0<DoodleManager> {
    public static final DoodleManagerFactory INSTANCE = new DoodleManagerFactory();

    public DoodleManagerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final DoodleManager invoke() {
        return new DoodleManager();
    }
}
