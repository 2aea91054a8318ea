package com.edu.classroom.doodle.view;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

import p.h0.c.a;
import p.h0.d.s_2;

/**
 * Supplier for DoodleCursorContainer's cursor path. Each invoke returns a new empty Path.
 */
public final class CursorPathFactory extends s_2<Path> implements a<Path> {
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
