package com.edu.classroom.rx;

import io.reactivex.functions.Consumer;

import p.h0.c.l_2;
import p.h0.d.r_2;

public final class ConsumerAdapter implements Consumer {
    public final l_2 $consumer;

    public ConsumerAdapter(l_2 consumer) {
        this.$consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        r_2.a(this.$consumer.invoke(value), "invoke(...)");
    }
}
