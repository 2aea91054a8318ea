/*
 * A zero-argument function singleton that returns a new android.graphics.Path on each call.
 * DoodleCursorContainer uses it through LazyKt.lazy to create the one path it reuses for all
 * drawing.
 */
package com.edu.classroom.doodle.view;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CursorPathFactory extends Lambda<Path> implements Function0<Path> {
    public static final CursorPathFactory INSTANCE = new CursorPathFactory();

    public CursorPathFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Path invoke() {
        return new Path();
    }
}
