package com.edu.classroom.rx;

import io.reactivex.functions.Action;

import p.h0.d.r_2;

public final class ActionAdapter implements Action {
    public final p.h0.c.a $block;

    public ActionAdapter(p.h0.c.a $block) {
        this.$block = $block;
    }

    @Override
    public final void run() {
        r_2.a(this.$block.invoke(), "invoke(...)");
    }
}
