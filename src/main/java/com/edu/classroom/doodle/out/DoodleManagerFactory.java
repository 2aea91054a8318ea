package com.edu.classroom.doodle.out;

import doodle.draw.DoodleManager;

import org.jetbrains.annotations.NotNull;

import p.h0.c.a;
import p.h0.d.s_2;

/**
 * Supplier for DoodleViewContainer's lazy manager. Each invoke returns a new DoodleManager.
 */
public final class DoodleManagerFactory extends s_2<DoodleManager> implements a<DoodleManager> {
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
